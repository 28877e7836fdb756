// Stand-in for AndroidX Fragment: a menu provider entry (served, but under other names than the code uses).
package androidx.fragment.app;

public class b0_2 {
    public final Provider a;

    public b0_2(Provider a) {
        this.a = a;
    }

    public interface Provider {
        boolean o();
    }
}
