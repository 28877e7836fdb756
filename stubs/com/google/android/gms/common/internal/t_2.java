// Stand-in for Google Play services: a remote callback (not served here).
package com.google.android.gms.common.internal;

public interface t_2 extends android.os.IInterface {
}
