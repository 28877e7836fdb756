// Stand-in for Google Analytics measurement: a logger at one level (not served here).
package a3;

import android.util.Log;

public class u0_2 {
    private final int level;

    public u0_2(int level) {
        this.level = level;
    }

    public void a(String message) {
        Log.println(level, "FA", message);
    }

    public void b(Object value, String message) {
        Log.println(level, "FA", message + ": " + value);
    }

    public void c(String message, Object first, Object second) {
        Log.println(level, "FA", message + ": " + first + ", " + second);
    }

    public void d(String message, Object first, Object second, Object third) {
        Log.println(level, "FA", message + ": " + first + ", " + second + ", " + third);
    }
}
