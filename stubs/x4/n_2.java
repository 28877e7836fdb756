// Stand-in for Firebase: a component registry (not served here).
package x4;

public class n_2 {
    private final java.util.Map<String, Object> components = new java.util.HashMap<>();

    public Object b(String name, Object fallback) {
        Object component = components.get(name);
        return component != null ? component : fallback;
    }
}
