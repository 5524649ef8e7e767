package executor;

/** Makes the Handler from the factory; CoroutineBridge keeps it in a lazy, so this runs once. */
public final class HandlerProvider implements de.a_2 {
    private final de.a_2 factory;

    /** Kind 0 is the only kind CoroutineBridge makes. */
    public HandlerProvider(de.a_2 factory, int kind) {
        this.factory = factory;
    }

    @Override
    public Object a() {
        return factory.a();
    }
}
