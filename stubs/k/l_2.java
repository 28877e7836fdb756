// Stand-in for AndroidX AppCompat: a menu (served, but under other names than the code uses).
package k;

public class l_2 {
}
