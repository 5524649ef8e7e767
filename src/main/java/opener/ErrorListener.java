package opener;

/** Told of a camera error (a CameraDevice.StateCallback ERROR_* code). */
public interface ErrorListener {
    void onError(String id, int error);
}
