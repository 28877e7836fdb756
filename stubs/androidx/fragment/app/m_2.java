// Stand-in for AndroidX Fragment: a dialog fragment (served, but under other names than the code uses).
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class m_2 {
    /** Shows as a dialog. */
    public boolean e0;
    public Dialog i0;
    private final View view;

    public m_2(View view) {
        this.view = view;
    }

    public View J() {
        return view;
    }
}
