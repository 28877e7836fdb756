// Stand-in for Firebase Remote Config (not served here): activates the fetched values.
package c6;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfig remoteConfig;

    public b_2(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void ignored) {
        d6.f fetched = remoteConfig.f.e.value;
        if (fetched == null) return Tasks.forResult(false);
        // This activates any fetched values, whereas Firebase gives false when they are no newer
        // than the active ones.
        remoteConfig.active.e(fetched);
        return Tasks.forResult(true);
    }
}
