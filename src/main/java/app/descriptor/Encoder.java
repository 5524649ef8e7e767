package app.descriptor;

import java.io.IOException;

/**
 * Writes one value's fields into the context it is given.
 */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
