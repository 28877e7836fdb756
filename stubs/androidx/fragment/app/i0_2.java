// Stand-in for AndroidX Fragment: the fragment manager (not served here).
package androidx.fragment.app;

public class i0_2 {
    public static boolean F(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }
}
