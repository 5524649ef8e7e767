// Stand-in for ARCore (an unrecoverable failure).
package com.google.ar.core.exceptions;

public class FatalException extends RuntimeException {
    public FatalException(String message) {
        super(message);
    }
}
