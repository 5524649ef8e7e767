package preview;

import camerax.ProxyApiRegistrar;

/** The Preview calls that Dart makes, implemented by a subclass. */
public abstract class PreviewProxyApi {
    public final ProxyApiRegistrar registrar;

    protected PreviewProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /** Makes the preview Dart created under the identifier. */
    public abstract void pigeonDefaultConstructor(long identifier, Object resolutionSelector, Long targetRotation);

    /** Returns the id of the texture the preview draws to. */
    public abstract long setSurfaceProvider(Object preview, Object systemServicesManager);

    public abstract void releaseSurfaceProvider(Object preview);

    public abstract Object getResolutionInfo(Object preview);

    public abstract void setTargetRotation(Object preview, long rotation);

    public abstract boolean surfaceProducerHandlesCropAndRotation(Object preview);
}
