// Stand-in for AndroidX RecyclerView: a layout manager (served, but under other names than the code uses).
package n1;

public abstract class i0_2 {
    /** Width. */
    public int n;

    public abstract int E();

    public abstract int F();

    public abstract android.view.View u(int index);
}
