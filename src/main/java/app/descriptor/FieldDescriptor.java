/*
 * Pairs a field name with a map from annotation class to annotation instance, and compares and
 * hashes by both. The static factories either build one through a Builder or create a bare
 * descriptor with an empty map.
 */
package app.descriptor;

import app.encoding.Builder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * Uses the shared empty map, so the descriptor carries no annotations and getAnnotation
     * returns null for every type.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    /**
     * Looks the annotation up with its class as the key. The cast fails if a non-Annotation value
     * is stored under that key.
     */
    public final Annotation getAnnotation(Class annotationType) {
        return (Annotation)this.properties.get(annotationType);
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FieldDescriptor == false) {
                return false;
            }
            FieldDescriptor other = (FieldDescriptor)o;
            if (this.name.equals(other.name) && this.properties.equals(other.properties)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * For example, name "a" with an empty map gives 97 * 31 + 0 + 0 = 3007. The trailing + 0
     * leaves the value unchanged.
     */
    public final int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31 + 0);
    }

    /**
     * Prints only the map's values, so each annotation shows through its own toString.
     */
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
