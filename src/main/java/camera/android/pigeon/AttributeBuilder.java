package camera.android.pigeon;

/**
 * withAttribute returns a builder, so calls can chain before build.
 */
public abstract class AttributeBuilder {
    public abstract Object build();

    public abstract AttributeBuilder withAttribute(String str, de.l_2 block);
}
