// Stand-in for Firebase callable functions (not served here): the client. The backend is the app's licence server, which
// is not rebuilt: this stand-in refuses every call, and nothing makes it say yes.
package n5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.concurrent.Executor;

public class b_2 {
    /** Complete once the client is ready; this stand-in is ready at once. */
    public static final TaskCompletionSource<Void> i = new TaskCompletionSource<>();

    static {
        i.setResult(null);
    }

    public final Executor a = TaskExecutors.MAIN_THREAD;

    /** A success would give the answer's data (a Map); the licence server refuses. */
    public Task<Object> call(String name, Map<?, ?> data, TaskSource options) {
        return Tasks.forException(new Exception("The licence server refused " + name));
    }
}
