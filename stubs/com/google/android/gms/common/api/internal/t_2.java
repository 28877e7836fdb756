// Stand-in for Google Play services: a remote call (not served here).
package com.google.android.gms.common.api.internal;

public interface t_2 {
    void accept(Object client, Object result);
}
