// Stand-in for Firebase callable functions (not served here): the step that calls the named function.
package calls;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.Map;
import n5.TaskSource;
import n5.b_2;

public class FunctionCall implements Continuation<Object, Task<Object>> {
    private final b_2 functions;
    private final String name;
    private final Map<?, ?> data;
    private final TaskSource options;

    public FunctionCall(b_2 functions, String name, Map<?, ?> data, TaskSource options) {
        this.functions = functions;
        this.name = name;
        this.data = data;
        this.options = options;
    }

    @Override
    public Task<Object> then(Task<Object> context) {
        // context is ignored here, whereas Firebase propagates its failure and sends its tokens
        // with the call.
        return functions.call(name, data, options);
    }
}
