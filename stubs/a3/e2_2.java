// Stand-in for Google Analytics measurement: the task that logs an event (not served here).
package a3;

import android.os.Bundle;
import android.util.Log;

public class e2_2 implements Runnable {
    private final String name, value;
    private final Bundle params;

    public e2_2(Object logger, String name, String value, Bundle params) {
        this.name = name;
        this.value = value;
        this.params = params;
    }

    @Override
    public void run() {
        Log.v("FA", "Event " + name + " = " + value + " " + params);
    }
}
