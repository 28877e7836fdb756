// Stand-in for AndroidX Core: input content info before API 25 (served, but under other names than the code uses).
package a3;

import android.content.ClipDescription;
import android.net.Uri;

public class j_2 {
    public final Uri a, c;
    public final ClipDescription b;

    public j_2(Uri a, ClipDescription b, Uri c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
