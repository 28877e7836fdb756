/*
 * Base for types that carry two fixed strings, set once by the constructor.
 */
package app.pairs;

/**
 * Holds the two strings it is given.
 */
public abstract class AbstractStringPair {

    public final String first;
    public final String second;

    public AbstractStringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
