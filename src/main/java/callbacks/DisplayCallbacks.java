package callbacks;

/** Told about what happens to a message on screen. */
public interface DisplayCallbacks {
    void onImpression();
}
