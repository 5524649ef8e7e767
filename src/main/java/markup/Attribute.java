/*
 * An immutable name-value pair; neither field is checked, so either may hold null.
 */
package markup;

/**
 * A named attribute value.
 */
public final class Attribute {
    public final String name;
    public final String value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
