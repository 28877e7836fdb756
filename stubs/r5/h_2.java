// Stand-in for Firebase: the instance id store (not served here).
package r5;

public class h_2 {
}
