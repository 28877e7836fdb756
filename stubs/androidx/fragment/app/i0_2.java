// Stand-in for AndroidX Fragment: the fragment manager (served, but under other names than the code uses).
package androidx.fragment.app;

public class i0_2 {
    public static boolean F(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }
}
