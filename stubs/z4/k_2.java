// Stand-in for Firebase: a deferred value (not served here).
package z4;

public class k_2 {
    public Object g;
}
