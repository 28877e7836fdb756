// Stand-in for AndroidX AppCompat: a menu (not served here).
package k;

public class l_2 {
}
