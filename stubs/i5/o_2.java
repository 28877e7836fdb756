// Stand-in for Firebase: a reCAPTCHA config failure (not served here).
package i5;

public class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
