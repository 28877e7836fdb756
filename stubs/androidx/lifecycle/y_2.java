// Stand-in for AndroidX Lifecycle: an observer (not served here).
package androidx.lifecycle;

public interface y_2 {
    void h(Object value);
}
