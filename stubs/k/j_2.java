// Stand-in for AndroidX AppCompat: a menu callback (served, but under other names than the code uses).
package k;

public interface j_2 {
    boolean q(l_2 menu, android.view.MenuItem item);

    void y(l_2 menu);
}
