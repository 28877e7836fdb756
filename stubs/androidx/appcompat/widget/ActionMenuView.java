// Stand-in for AndroidX AppCompat: an action menu view (served, but under other names than the code uses).
package androidx.appcompat.widget;

public class ActionMenuView {
    public l.n_2 F;
    public b6.c_2 A;
}
