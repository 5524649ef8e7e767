package executor;

import kotlin.jvm.functions.Function0;

/** Makes a dispatcher over the executor the factory gives; kept in a lazy, so this runs once. */
public final class DispatcherProvider implements Function0 {
    private final z.e factory;

    /** Kind 0 is the only kind CoroutineBridge makes. */
    public DispatcherProvider(int kind, z.e factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return new ne.y0_2(factory.a());
    }
}
