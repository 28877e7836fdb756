// Stand-in for Firebase: a token refresh failure (not served here).
package z4;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
