/*
 * A final IndexBase that only passes its size to the base constructor.
 */
package app.core;

public final class FixedSizeIndex extends IndexBase {

    public FixedSizeIndex(int size) { super(size); }
}
