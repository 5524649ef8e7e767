package camerax;

/** The LiveData calls that Dart makes, implemented by a subclass. */
public abstract class LiveDataProxyApi {
    public final ProxyApiRegistrar registrar;

    protected LiveDataProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract void observe(Object liveData, Object observer);

    public abstract void removeObservers(Object liveData);

    public abstract Object getValue(Object liveData);
}
