// Stand-in for AndroidX RecyclerView: an orientation helper (served, but under other names than the code uses).
package n1;

public interface g1_2 {
    int t();

    int k();

    android.view.View s(int index);

    int m(android.view.View view);

    int w(android.view.View view);
}
