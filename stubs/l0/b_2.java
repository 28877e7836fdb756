// Stand-in for AndroidX Core: a fonts provider query (served, but under other names than the code uses).
package l0;

public interface b_2 {
    android.database.Cursor f(android.net.Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
