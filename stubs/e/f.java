// Stand-in for AndroidX AppCompat's AlertDialog.Builder (served, but under other names than the code uses): builds an
// android.app.AlertDialog.
package e;

import android.app.AlertDialog;
import android.content.Context;

public class f {
    private final Context context;
    public final Object b = new b_2();

    public f(Context context) {
        this.context = context;
    }

    public AlertDialog b() {
        b_2 params = (b_2) b;
        // The negative button always gets a null listener here, whereas AppCompat uses the one set
        // on the builder.
        return new AlertDialog.Builder(context).setTitle(params.d).setMessage(params.f)
                .setPositiveButton(params.g, params.h).setNegativeButton(params.i, null).create();
    }
}
