// Stand-in for AndroidX AppCompat: a toolbar and its menu providers (served, but under other names than the code uses).
package androidx.appcompat.widget;

import androidx.fragment.app.b0_2;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost M = new MenuHost();

    public static class MenuHost {
        public final CopyOnWriteArrayList<b0_2> c = new CopyOnWriteArrayList<>();
    }
}
