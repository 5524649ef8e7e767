package camerax;

import java.util.List;
import java.util.function.Supplier;

/**
 * The CameraControl, CameraSelector and PendingRecording calls that Dart makes, implemented by a
 * subclass. Native instances arrive as the objects themselves.
 */
public abstract class PigeonApi {
    public final ProxyApiRegistrar registrar;
    /** Gives the codec the CameraControl and CameraSelector channels share. */
    public final Supplier<messaging.TaskQueue> taskQueueProvider;

    protected PigeonApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
        this.taskQueueProvider = registrar::getCodec;
    }

    public abstract void enableTorch(Object cameraControl, boolean torch);

    public abstract void setZoomRatio(Object cameraControl, double ratio);

    public abstract Object startFocusAndMetering(Object cameraControl, Object action);

    public abstract void cancelFocusAndMetering(Object cameraControl);

    public abstract Long setExposureCompensationIndex(Object cameraControl, long index);

    /** Makes the selector Dart created under the identifier. */
    public abstract void pigeonDefaultConstructor(long identifier, Object requireLensFacing);

    public abstract Object defaultBackCamera();

    public abstract Object defaultFrontCamera();

    public abstract List filter(Object cameraSelector, List cameraInfos);

    public abstract Object withAudioEnabled(Object pendingRecording, boolean initialMuted);

    public abstract Object asPersistentRecording(Object pendingRecording);

    public abstract Object start(Object pendingRecording, Object listener);
}
