// Stand-in for AndroidX Core's ContextCompat (not served here).
package d0;

import android.content.Context;

public final class e_2 {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
