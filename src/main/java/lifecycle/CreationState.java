/*
 * Stages an object's creation passes through, with ordinals following declaration order.
 */
package lifecycle;

public enum CreationState {
    PENDING,
    CREATING,
    CREATED
}
