// Stand-in for Firebase callable functions (not served here): gives the one client.
package factories;

import n5.b_2;

public final class FunctionsFactory {
    private static final b_2 FUNCTIONS = new b_2();

    public static b_2 getFunctions() {
        return FUNCTIONS;
    }
}
