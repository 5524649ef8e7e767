/*
 * Runs a list of transactions in order; if one throws TransactionException, the ones already run
 * are rolled back newest first and the exception is rethrown.
 */
package app.core;

import app.model.Transaction;
import app.model.TransactionException;
import java.util.List;

public abstract class ListTransactions {

    public static void executeAll(List ops) throws TransactionException {
        // An empty list does nothing.
        if (!ops.isEmpty()) {
            int i = 0;
            try {
                ((Transaction) ops.get(0)).execute();
                // i counts completed transactions, so a failure at index 2 rolls back only 1 then
                // 0.
                i++;
                for (; i < ops.size(); i++) {
                    ((Transaction) ops.get(i)).execute();
                }
            } catch (TransactionException e) {
                // Undo the operations that ran before the failing one
                for (int i3 = i - 1; i3 >= 0; i3--) {
                    ((Transaction) ops.get(i3)).rollback();
                }
                throw e;
            }
        }
    }
}
