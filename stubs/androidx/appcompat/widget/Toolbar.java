// Stand-in for AndroidX AppCompat: a toolbar and its menu providers (not served here).
package androidx.appcompat.widget;

import androidx.fragment.app.b0_2;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost M = new MenuHost();

    public static class MenuHost {
        public final CopyOnWriteArrayList<b0_2> c = new CopyOnWriteArrayList<>();
    }
}
