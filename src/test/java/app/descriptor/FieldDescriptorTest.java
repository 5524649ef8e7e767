/*
 * Checks FieldDescriptor values made by builder or by of. A property registered under an
 * annotation type is returned as an instance of that annotation. Equality, hashCode and toString
 * all cover both the name and the property list.
 */
package app.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.core.Mode;
import app.core.Registration;
import app.core.Tagged;

import org.junit.Test;

public class FieldDescriptorTest {
    /**
     * The Registration's 3 and DEFAULT come back through tag() and mode(), and a type with no
     * registered property yields null.
     */
    @Test
    public void builtDescriptorCarriesItsProperty() {
        FieldDescriptor field = FieldDescriptor.builder("zoom").withProperty(Tagged.class, new Registration(3, Mode.DEFAULT)).build();
        Tagged tagged = (Tagged) field.getAnnotation(Tagged.class);
        assertEquals(3, tagged.tag());
        assertEquals(Mode.DEFAULT, tagged.mode());
        assertNull(field.getAnnotation(Override.class));
        assertEquals("FieldDescriptor{name=zoom, properties=[@Tagged(tag=3, mode=DEFAULT)]}", field.toString());
    }

    /**
     * Changing the tag or the name breaks equality. of(name) matches a builder with no properties,
     * and a plain String never equals a descriptor.
     */
    @Test
    public void equalityUsesNameAndProperties() {
        FieldDescriptor first = FieldDescriptor.builder("zoom").withProperty(Tagged.class, new Registration(3, Mode.DEFAULT)).build();
        FieldDescriptor same = FieldDescriptor.builder("zoom").withProperty(Tagged.class, new Registration(3, Mode.DEFAULT)).build();
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());

        assertNotEquals(first, FieldDescriptor.builder("zoom").withProperty(Tagged.class, new Registration(4, Mode.DEFAULT)).build());
        assertNotEquals(first, FieldDescriptor.builder("exposure").withProperty(Tagged.class, new Registration(3, Mode.DEFAULT)).build());
        assertNotEquals(first, FieldDescriptor.of("zoom"));
        assertNotEquals(first, "zoom");
        assertEquals(FieldDescriptor.of("zoom"), FieldDescriptor.builder("zoom").build());
        assertEquals(FieldDescriptor.of("zoom").hashCode(), FieldDescriptor.builder("zoom").build().hashCode());
        assertEquals("FieldDescriptor{name=zoom, properties=[]}", FieldDescriptor.of("zoom").toString());
    }
}
