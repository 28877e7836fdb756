// Stand-in for Firebase Remote Config (not served here): settings.
package c6;

public class i_2 {
    /** Minimum fetch interval, in seconds. */
    public long a;
}
