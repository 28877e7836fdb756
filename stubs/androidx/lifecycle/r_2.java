// Stand-in for AndroidX Lifecycle: a lifecycle owner (served, but under other names than the code uses).
package androidx.lifecycle;

public interface r_2 {
}
