// Stand-in for AndroidX Core: an accessibility view command (served, but under other names than the code uses).
package p0;

public interface p_2 {
    boolean a(android.view.View view);
}
