// Stand-in for AndroidX Core: a content info builder (served, but under other names than the code uses).
package o0;

public interface c_2 {
    f build();

    void setExtras(android.os.Bundle extras);

    void g(android.net.Uri linkUri);

    void i(int flags);
}
