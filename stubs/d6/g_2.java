// Stand-in for Firebase Remote Config (not served here): the fetch step. The server's template is the JSON object in
// the file named by the system property remoteconfig.template; with no such property it has no values.
package d6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import org.json.JSONObject;

public class g_2 implements Continuation<f, Task<f>> {
    private final FetchHandler handler;
    private final long minimumInterval;

    /**
     * headers is ignored here, whereas the library sends them as extra HTTP headers on the fetch.
     */
    public g_2(FetchHandler handler, long minimumInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
    }

    @Override
    public Task<f> then(Task<f> cached) throws Exception {
        long now = System.currentTimeMillis();
        long last = handler.g.a.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now - last < minimumInterval * 1000L) return cached;
        String template = System.getProperty("remoteconfig.template");
        JSONObject values = template == null ? new JSONObject()
                : new JSONObject(new String(Files.readAllBytes(Paths.get(template)), StandardCharsets.UTF_8));
        handler.g.a.putLong("last_fetch_time_in_millis", now);
        return handler.e.e(new f(values));
    }
}
