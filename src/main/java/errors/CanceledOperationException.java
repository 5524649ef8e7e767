package errors;

/** The operation was cancelled rather than failed. */
public class CanceledOperationException extends RuntimeException {
    public CanceledOperationException(String message) {
        super(message);
    }
}
