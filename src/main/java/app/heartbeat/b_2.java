package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Account store: one instance over a private preferences file, read under its lock.
 */
public final class b_2 {

    private static b_2 instance;

    public final Lock a = new ReentrantLock();
    public final SharedPreferences b;

    private b_2(Context context) {
        this.b = context.getSharedPreferences("app.heartbeat.accounts", Context.MODE_PRIVATE);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The stored entry of the default account, or null.
     */
    public String b() {
        String accountKey = d("defaultGoogleSignInAccount");
        return accountKey == null || accountKey.isEmpty() ? null : d(f("googleSignInAccount", accountKey));
    }

    public String d(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }

    public static String f(String prefix, String key) {
        return prefix + ":" + key;
    }
}
