package transforms;

import coroutines.ResumeHandle;
import lambdas.Transformation;

/** Hands each transformation on to the wrapped one. */
public class DelegatingTransform implements Transformation {
    private final Transformation transform;
    private final Object state;
    private final int kind;

    public DelegatingTransform(Transformation transform, Object state, int kind) {
        this.transform = transform;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences, ResumeHandle continuation) {
        return transform.invoke(preferences, continuation);
    }
}
