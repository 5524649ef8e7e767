package opener;

/** Told when the camera opens and when it has closed. */
public interface StateListener {
    void onStateChanged(String id, boolean open);
}
