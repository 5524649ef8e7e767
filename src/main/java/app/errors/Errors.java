package app.errors;

import java.util.NoSuchElementException;

public abstract class Errors {

    /**
     * Thrown when an iterator is asked for an element past its end.
     */
    public static void unreachable() {
        throw new NoSuchElementException();
    }
}
