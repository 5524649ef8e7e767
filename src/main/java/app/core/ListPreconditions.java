package app.core;

/**
 * The same index checks as Preconditions, under the name ImmutableArrayList uses.
 */
public abstract class ListPreconditions extends Preconditions {
}
