package measurement;

/** Where a consent came from, each with its one-character code. */
public enum Status {
    UNSET('-'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    private final char code;

    Status(char code) {
        this.code = code;
    }

    public char code() {
        return code;
    }
}
