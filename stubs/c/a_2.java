// Stand-in for Firebase (not served here): a deferred holder.
package c;

public class a_2 {
    public Object a;
}
