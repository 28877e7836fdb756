// Stand-in for Firebase: a provider (not served here).
package o5;

public interface b_2 {
    Object get();
}
