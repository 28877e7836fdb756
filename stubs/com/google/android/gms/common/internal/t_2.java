// Stand-in for Google Play services: a remote callback (served, but under other names than the code uses).
package com.google.android.gms.common.internal;

public interface t_2 extends android.os.IInterface {
}
