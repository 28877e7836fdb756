// Stand-in for Firebase: the token refresher timer (not served here).
package i5;

import android.os.Handler;

import com.google.android.gms.common.logging.Logger;

public class h_2 {
    public static final Logger e = new Logger("TokenRefresher");
    /** When the next refresh is due, in ms. */
    public long a;
    /** The delay, in seconds. */
    public long b;
    public final Handler c;
    public final Runnable d;

    public h_2(Handler c, Runnable d) {
        this.c = c;
        this.d = d;
    }
}
