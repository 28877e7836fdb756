package app.pairs;

/**
 * Pair of two Strings implementation.
 */
public final class StringPair extends AbstractStringPair {

    /**
     * Hands both values to AbstractStringPair; adds no checks of its own.
     */
    public StringPair(String first, String second) {
        super(first, second);
    }

}
