// Stand-in for AndroidX ProfileInstaller: its diagnostics callback (served, but under other names than the code uses).
package l1;

public interface d_2 {
    void e(int resultCode, Object data);

    void d();
}
