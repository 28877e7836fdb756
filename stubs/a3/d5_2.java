// Stand-in for Google Analytics measurement: event logger (not served here).
package a3;

public interface d5_2 {
    void b(String name, String value, android.os.Bundle params);
}
