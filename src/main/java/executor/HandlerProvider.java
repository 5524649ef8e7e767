package executor;

import kotlin.jvm.functions.Function0;

/** Makes the Handler from the factory; CoroutineBridge keeps it in a lazy, so this runs once. */
public final class HandlerProvider implements Function0 {
    private final Function0 factory;

    /** Kind 0 is the only kind CoroutineBridge makes. */
    public HandlerProvider(Function0 factory, int kind) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
