package executor;

/** Makes a dispatcher over the executor the factory gives; kept in a lazy, so this runs once. */
public final class DispatcherProvider implements de.a_2 {
    private final z.e factory;

    /** Kind 0 is the only kind CoroutineBridge makes. */
    public DispatcherProvider(int kind, z.e factory) {
        this.factory = factory;
    }

    @Override
    public Object a() {
        return new ne.y0_2(factory.a());
    }
}
