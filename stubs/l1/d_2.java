// Stand-in for AndroidX ProfileInstaller: its diagnostics callback (not served here).
package l1;

public interface d_2 {
    void e(int resultCode, Object data);

    void d();
}
