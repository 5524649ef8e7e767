/*
 * Wraps a Transformation and forwards each invoke call with the same preferences and continuation,
 * returning whatever the wrapped one returns.
 */
package transforms;

import coroutines.ResumeHandle;
import lambdas.Transformation;

/** Hands each transformation on to the wrapped one. */
public class DelegatingTransform implements Transformation {
    private final Transformation transform;

    public DelegatingTransform(Transformation transform, Object state, int kind) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object preferences, ResumeHandle continuation) {
        return transform.invoke(preferences, continuation);
    }
}
