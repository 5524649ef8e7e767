package strings;

public final class StringJoin {
    private StringJoin() {
    }

    /** The value between the prefix and the suffix. */
    public static String around(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
