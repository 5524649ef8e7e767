package app.factories;

import app.functions.Transform;

/**
 * A component factory with no dependencies to read: kind 25 hands out the value it was made with,
 * any other kind hands back its input.
 */
public class Factory implements Transform {
    public final int kind;
    public final Object value;

    public Factory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        return kind == 25 ? value : input;
    }
}
