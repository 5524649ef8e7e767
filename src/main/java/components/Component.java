package components;

/** A part that belongs to an owner. */
public class Component {
    public final Object owner;

    public Component(Object owner) {
        this.owner = owner;
    }
}
