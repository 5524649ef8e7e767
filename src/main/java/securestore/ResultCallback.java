package securestore;

/** Receives the outcome of a secure-storage operation. */
public interface ResultCallback {
    void success(Object result);

    void error(Exception e);
}
