// Stand-in for Firebase Remote Config (not served here): the remote config object.
package c6;

import com.google.android.gms.tasks.TaskExecutors;
import d6.ConfigCache;
import d6.FetchHandler;
import java.util.concurrent.Executor;

public class RemoteConfig {
    public final Executor b = TaskExecutors.MAIN_THREAD;
    /** The in-app defaults. */
    public final ConfigCache e = new ConfigCache();
    public final FetchHandler f = new FetchHandler();
    /** The activated values. */
    final ConfigCache active = new ConfigCache();

    /** The active value, else the default, else 0. */
    public long getLong(String key) {
        for (ConfigCache cache : new ConfigCache[] {active, e}) {
            if (cache.value != null && cache.value.values.has(key)) return cache.value.values.optLong(key);
        }
        return 0L;
    }
}
