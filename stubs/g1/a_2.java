// Stand-in for AndroidX LocalBroadcastManager's receiver record (served, but under other names than the code uses).
package g1;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class a_2 {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean d; // removed

    public a_2(IntentFilter a, BroadcastReceiver b) {
        this.a = a;
        this.b = b;
    }
}
