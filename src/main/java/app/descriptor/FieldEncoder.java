/*
 * Chainable sink for named field values: each add writes one int, long or object under a
 * FieldDescriptor, returns an encoder for the next call and may fail with IOException.
 */
package app.descriptor;

import java.io.IOException;

public interface FieldEncoder {
    public abstract FieldEncoder add(FieldDescriptor fieldDescriptor, int value) throws IOException;

    public abstract FieldEncoder add(FieldDescriptor fieldDescriptor, long value) throws IOException;

    public abstract FieldEncoder add(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
