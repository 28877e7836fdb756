// Stand-in for Google Play services: preconditions (not served here).
package com.google.android.gms.common.internal;

public final class g0_2 {
    public static <T> T g(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
