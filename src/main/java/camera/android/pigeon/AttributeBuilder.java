/*
 * Abstract builder that adds named attributes through Function1 blocks, then builds an Object.
 */
package camera.android.pigeon;

import kotlin.jvm.functions.Function1;

public abstract class AttributeBuilder {
    public abstract Object build();

    public abstract AttributeBuilder withAttribute(String name, Function1 block);
}
