// Stand-in for Google Analytics measurement: a component of the service (not served here).
package a3;

public class o1_2 extends g2_2 {
}
