// Stand-in for Google Play services: a client bound to a remote service (served, but under other names than the code
// uses).
package com.google.android.gms.common.internal;

public abstract class f {
    public abstract Object getService();
}
