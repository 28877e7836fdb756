// Stand-in for Google Play services: parcel helpers (served, but under other names than the code uses).
package com.google.android.gms.internal.base;

public final class zac {
    public static void zac(android.os.Parcel parcel, android.os.IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
