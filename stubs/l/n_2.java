// Stand-in for AndroidX AppCompat: a menu item click listener (not served here).
package l;

public interface n_2 {
}
