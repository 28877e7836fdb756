// Stand-in for AndroidX AppCompat: an action menu view (not served here).
package androidx.appcompat.widget;

public class ActionMenuView {
    public l.n_2 F;
    public b6.c_2 A;
}
