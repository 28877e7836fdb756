// Stand-in for AndroidX LocalBroadcastManager (served, but under other names than the code uses): one per
// application, delivering on the main thread.
package g1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

public class b_2 {
    /**
     * This keeps one manager per application context, held weakly, whereas AndroidX keeps a single
     * static instance.
     */
    private static final WeakHashMap<Context, b_2> INSTANCES = new WeakHashMap<>();
    private final Context appContext;
    public final HashMap<BroadcastReceiver, ArrayList<a_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<a_2>> c = new HashMap<>();

    private b_2(Context appContext) {
        this.appContext = appContext;
    }

    public static b_2 a(Context context) {
        Context app = context.getApplicationContext();
        synchronized (INSTANCES) {
            b_2 manager = INSTANCES.get(app);
            if (manager == null) {
                manager = new b_2(app);
                INSTANCES.put(app, manager);
            }
            return manager;
        }
    }

    public boolean sendBroadcast(Intent intent) {
        ArrayList<a_2> matching = new ArrayList<>();
        synchronized (b) {
            ArrayList<a_2> entries = c.get(intent.getAction());
            if (entries == null) return false;
            for (a_2 record : entries) {
                // With resolve false, the type comes only from the intent's explicit type, whereas
                // AndroidX resolves it through the content resolver.
                if (!record.d && record.a.match(appContext.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                    matching.add(record);
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (a_2 record : matching) {
            main.post(() -> {
                if (!record.d) record.b.onReceive(appContext, intent);
            });
        }
        return !matching.isEmpty();
    }
}
