// Stand-in for Firebase: the token refresh listener (not served here).
package i4;

public class a_2 {
    public Object c;
}
