/*
 * Keeps one shared handle on the private preferences file app.heartbeat.accounts and reads string
 * entries from it under its lock. The default account is found through an indirect key.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Account store: one instance over a private preferences file, read under its lock.
 */
public final class AccountStore {

    private static AccountStore instance;

    public final Lock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    private AccountStore(Context context) {
        this.prefs = context.getSharedPreferences("app.heartbeat.accounts", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first callers cannot create two instances; it keeps the application
     * context rather than the caller's, so no Activity is held.
     */
    public static synchronized AccountStore getInstance(Context context) {
        if (instance == null) {
            instance = new AccountStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The stored entry of the default account, or null.
     */
    public String getDefaultAccount() {
        // Two lookups: a stored name such as me leads to the entry under googleSignInAccount:me,
        // and a missing or empty name gives null.
        String accountKey = get("defaultGoogleSignInAccount");
        return accountKey == null || accountKey.isEmpty() ? null : get(joinKey("googleSignInAccount", accountKey));
    }

    public String get(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    public static String joinKey(String prefix, String key) {
        return prefix + ":" + key;
    }
}
