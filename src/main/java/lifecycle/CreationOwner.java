package lifecycle;

/** The owner of an object whose creation is tracked. */
public interface CreationOwner {
}
