// Stand-in for Firebase Remote Config (not served here): the fetch handler and its metadata.
package d6;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FetchHandler {
    public final Executor c = TaskExecutors.MAIN_THREAD;
    /** The fetched values. */
    public final ConfigCache e = new ConfigCache();
    public final Metadata g = new Metadata();
    public final Map<String, String> h = new HashMap<>();

    public static class Metadata {
        public final Values a = new Values();
    }

    /** The fetch metadata, kept in memory. */
    public static class Values {
        private final Map<String, Long> longs = new HashMap<>();

        public synchronized long getLong(String key, long defaultValue) {
            Long value = longs.get(key);
            return value == null ? defaultValue : value;
        }

        public synchronized void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
