// Stand-in for AndroidX Lifecycle: an observer (served, but under other names than the code uses).
package androidx.lifecycle;

public interface y_2 {
    void h(Object value);
}
