// Stand-in for Firebase Remote Config (not served here): the default app and its components.
package z4;

public class g_2 {
    private static final g_2 DEFAULT = new g_2();
    private final c6.n_2 remoteConfigComponent = new c6.n_2();

    public static g_2 d() {
        return DEFAULT;
    }

    /**
     * Always casts one fixed component, whereas Firebase looks up the component registered for the
     * type.
     */
    public <T> T b(Class<T> type) {
        return type.cast(remoteConfigComponent);
    }
}
