// Stand-in for Google Analytics measurement: the loggers (not served here).
package a3;

public class w0_2 {
    public u0_2 f, g, h, i, j, k, l, m, n;
}
