// Stand-in for Firebase Remote Config (not served here): a cache of one config container.
package d6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCache {
    public volatile f value;

    public Task<f> e(f container) {
        value = container;
        return Tasks.forResult(container);
    }

    public Task<f> b() {
        return Tasks.forResult(value);
    }
}
