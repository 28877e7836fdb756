// Stand-in for AndroidX: content info wrapper and menu presenter callback (served, but under other names than the
// code uses).
package b6;

public class c_2 {
    public final android.view.ContentInfo a;

    public c_2(android.view.ContentInfo a) {
        this.a = a;
    }

    public void y(k.l_2 menu) {
    }
}
