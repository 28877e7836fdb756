// Stand-in for AndroidX AppCompat's alert parameters (served, but under other names than the code uses).
package e;

import android.content.DialogInterface;

public class b_2 {
    public CharSequence d; // title
    public CharSequence f; // message
    public CharSequence g; // positive button text
    public DialogInterface.OnClickListener h; // positive button listener
    public CharSequence i; // negative button text
}
