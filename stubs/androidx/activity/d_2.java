// Stand-in for a merged AndroidX/Firebase helper (not served here): the success steps after storing defaults (12)
// and fetching (13), and the library's failure helpers.
package androidx.activity;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 implements SuccessContinuation<d6.f, Void> {
    public d_2(int kind) {
    }

    @Override
    public Task<Void> then(d6.f result) {
        return Tasks.forResult(null);
    }

    /** Fails a null check. */
    public static void a() {
        throw new NullPointerException();
    }

    public static void z(String message) {
        throw new IllegalStateException(message);
    }
}
