/*
 * Checked exception a Transaction step throws when its execute fails.
 */
package app.model;

public class TransactionException extends Exception {
    public TransactionException(String message) {
        super(message);
    }
}
