package app.model;

/**
 * One step of a list of changes: execute applies it, rollback undoes an executed step.
 */
public interface Transaction {
    void execute() throws TransactionException;

    void rollback();
}
