// Stand-in for AndroidX RecyclerView: layout params with decoration insets (served, but under other names than the
// code uses).
package n1;

public class j0 extends android.view.ViewGroup.MarginLayoutParams {
    public final android.graphics.Rect b = new android.graphics.Rect();

    public j0(int width, int height) {
        super(width, height);
    }
}
