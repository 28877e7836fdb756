// Stand-in for AndroidX Core: ViewCompat (not served here).
package o0;

public final class k0_2 {
    public static final java.util.WeakHashMap a = new java.util.WeakHashMap();
}
