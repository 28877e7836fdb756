// Stand-in for Google Analytics measurement: a component of the service (not served here).
package a3;

public class g2_2 {
    public Object a;
}
