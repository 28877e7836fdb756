// Stand-in for Google Play services: a remote call (served, but under other names than the code uses).
package com.google.android.gms.common.api.internal;

public interface t_2 {
    void accept(Object client, Object result);
}
