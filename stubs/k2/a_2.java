// Stand-in for Google Play services: a tagged logger (not served here).
package k2;

public class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void e(String message) {
        android.util.Log.v(tag, message);
    }
}
