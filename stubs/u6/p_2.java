// Stand-in for the Kotlin standard library: a function of two arguments (not served here).
package u6;

public interface p_2 {
    Object invoke(Object first, Object second);
}
