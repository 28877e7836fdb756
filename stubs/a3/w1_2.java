// Stand-in for Google Analytics measurement: the service that holds the loggers (not served here).
package a3;

public class w1_2 {
    public w0_2 f_2;

    /** Fails when the loggers are missing. */
    public static void l(w0_2 logs) {
        if (logs == null) throw new IllegalStateException("Component not created");
    }
}
