// Stand-in for AndroidX Lifecycle: a lifecycle owner (not served here).
package androidx.lifecycle;

public interface r_2 {
}
