package parsing;

import measurement.Status;

public final class Parser {
    private Parser() {}

    /** The status whose code is the given character, or UNSET. */
    public static Status parse(int code) {
        for (Status status : Status.values()) {
            if (status.code() == code) {
                return status;
            }
        }
        return Status.UNSET;
    }
}
