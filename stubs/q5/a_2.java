// Stand-in for Firebase: one heartbeat tag with its dates (not served here).
package q5;

import java.util.List;

public class a_2 {
    public final String a;
    public final List<String> b;

    public a_2(String a, List<String> b) {
        this.a = a;
        this.b = b;
    }
}
