// Stand-in for Firebase: a component lookup (not served here).
package x4;

public interface l_2 {
    Object c(String name);
}
