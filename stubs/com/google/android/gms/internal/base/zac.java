// Stand-in for Google Play services: parcel helpers (not served here).
package com.google.android.gms.internal.base;

public final class zac {
    public static void zac(android.os.Parcel parcel, android.os.IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
