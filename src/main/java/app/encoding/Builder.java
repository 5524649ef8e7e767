package app.encoding;

import app.descriptor.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects a field's properties by type; build copies them, so later additions do not reach a
 * descriptor already built.
 */
public class Builder {
    private final String name;
    private final Map<Class, Annotation> properties = new HashMap<>();

    public Builder(String name) {
        this.name = name;
    }

    public Builder withProperty(Class type, Annotation property) {
        properties.put(type, property);
        return this;
    }

    public FieldDescriptor build() {
        return new FieldDescriptor(name, Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
