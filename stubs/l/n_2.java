// Stand-in for AndroidX AppCompat: a menu item click listener (served, but under other names than the code uses).
package l;

public interface n_2 {
}
