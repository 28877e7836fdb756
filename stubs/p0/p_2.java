// Stand-in for AndroidX Core: an accessibility view command (not served here).
package p0;

public interface p_2 {
    boolean a(android.view.View view);
}
