// Stand-in for Firebase's direct executor (not served here): runs each task at once.
package k5;

import java.util.concurrent.Executor;

public enum j_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
