// Stand-in for Google Play services: a client bound to a remote service (not served here).
package com.google.android.gms.common.internal;

public abstract class f {
    public abstract Object getService();
}
