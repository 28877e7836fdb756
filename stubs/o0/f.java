// Stand-in for AndroidX Core: content info (served, but under other names than the code uses).
package o0;

public class f {
    public final b6.c_2 a;

    public f(b6.c_2 a) {
        this.a = a;
    }
}
