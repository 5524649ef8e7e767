package app.model;

/**
 * Names a declaration by its identifier and the object that declares it.
 */
public final class Descriptor {
    public final Identifier identifier;
    public final Object owner;

    public Descriptor(Identifier identifier, Object owner) {
        this.identifier = identifier;
        this.owner = owner;
    }
}
