// Stand-in for Google Analytics measurement: where a consent came from, each with its own code (not served here).
package a3;

public enum h_2 {
    UNSET('0'), TCF('1'), API('2'), MANIFEST('3'), INITIALIZATION('4');

    public final char a;

    h_2(char a) {
        this.a = a;
    }
}
