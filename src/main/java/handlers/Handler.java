package handlers;

/** A remote call: runs against the connected client and completes the result. */
public interface Handler {
    void accept(Object client, Object result);
}
