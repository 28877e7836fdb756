// Stand-in for AndroidX Core: input content info from API 25 (served, but under other names than the code uses).
package q0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class f {
    public final InputContentInfo a;

    public f(Uri uri, ClipDescription description, Uri linkUri) {
        a = new InputContentInfo(uri, description, linkUri);
    }
}
