/*
 * Verifies the tag registrations that codec and encoder classes add to ChannelUtils.REGISTERED
 * when they load, and how several encoders react to bad input. The registration checks count
 * descriptors equal to one built from the type's simple name and a DEFAULT-mode Registration. The
 * encoder checks use Recorder, which turns every field write into a "name=value" string, so they
 * can also assert that nothing was written before a throw.
 */
package camera.android.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.core.Mode;
import app.core.Registration;
import app.core.Tagged;
import app.core.TypeEncoder2;
import app.core.TypeEncoder4;
import app.descriptor.FieldDescriptor;
import app.dispatch.ChannelUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PigeonCodecRegistryTest {
    // Records each field written as "name=value".
    static final class Recorder implements c9.e {
        final List<String> writes = new ArrayList<>();

        @Override public c9.e add(FieldDescriptor field, int value) { return add(field, (Object) value); }

        @Override public c9.e add(FieldDescriptor field, long value) { return add(field, (Object) value); }

        /**
         * The int and long overloads box their value and land here, so every write is recorded in
         * the same form.
         */
        @Override public c9.e add(FieldDescriptor field, Object value) {
            writes.add(field.name + "=" + value);
            return this;
        }
    }

    /**
     * Builds the descriptor a class would register for the type and tag, for example PigeonPayload
     * with tag 8, and counts the equal entries; 1 means one registration, 0 means none.
     */
    private static int registered(Class type, int tag) {
        FieldDescriptor expected = FieldDescriptor.builder(type.getSimpleName())
                .withProperty(type, new Registration(tag, Mode.DEFAULT)).build();
        return Collections.frequency(ChannelUtils.REGISTERED, expected);
    }

    @Test
    public void classLoadRegistersTaggedEntriesOnce() {
        // Only TypeEncoder4 registers tag 14, only CameraInfoCodec PigeonPayload tag 8.
        assertEquals(TypeEncoder4.class, TypeEncoder4.INSTANCE.getClass());
        // Reading each INSTANCE forces its class to load, and loading is what adds its entries to
        // the registry before the counts below are taken.
        assertEquals(CameraInfoCodec.class, CameraInfoCodec.INSTANCE.getClass());
        assertEquals(PigeonCodecQuad.class, PigeonCodecQuad.INSTANCE.getClass());
        assertEquals(1, registered(Tagged.class, 14));
        assertEquals(1, registered(PigeonPayload.class, 8));
        for (int tag = 1; tag <= 4; tag++) {
            assertTrue(registered(PigeonPayload.class, tag) >= 2);
        }
        for (int tag = 1; tag <= 13; tag++) {
            assertTrue(registered(Tagged.class, tag) >= 1);
        }
    }

    @Test
    public void encodeThrowsAsWritten() {
        Recorder context = new Recorder();
        // A null value throws before anything is written. With a wrong context type the cast fails
        // first, even though the value is null, and a String value fails its own cast.
        assertThrows(NullPointerException.class, () -> TypeEncoder2.INSTANCE.encode(null, context));
        assertThrows(ClassCastException.class, () -> TypeEncoder2.INSTANCE.encode(null, "not an encoder"));
        assertThrows(ClassCastException.class, () -> TypeEncoder2.INSTANCE.encode("value", context));
        assertThrows(NullPointerException.class, () -> ZoomCodec.INSTANCE.encode(null, context));
        assertThrows(ClassCastException.class, () -> ZoomCodec.INSTANCE.encode(null, "not a context"));
        assertThrows(ClassCastException.class, () -> PigeonCodecSingle.INSTANCE.encode(1, context));
        // None of the failing calls above wrote a field through the recorder.
        assertEquals(Collections.emptyList(), context.writes);
    }

    @Test
    public void mapEntryCodecWritesKeyAndValueAndFallbackNamesType() throws Exception {
        Recorder context = new Recorder();
        // The entry's key is written under the key field, then its value under the value field, in
        // that order.
        MapEntryCodec.MAP_ENTRY.encode(new AbstractMap.SimpleEntry<>("zoom", 2.5), context);
        assertEquals(List.of("key=zoom", "value=2.5"), context.writes);
        assertEquals(1, ((Tagged) ProtoFields.MAP_KEY.getAnnotation(PigeonPayload.class)).tag());
        assertEquals(2, ((Tagged) ProtoFields.MAP_VALUE.getAnnotation(PigeonPayload.class)).tag());

        // The fallback encoder rejects the type handed to it and names the runtime class in the
        // message; a null value fails with NullPointerException instead.
        c9.b_2 e = assertThrows(c9.b_2.class, () -> MapEntryCodec.FALLBACK.encode(new ArrayList<>(), context));
        assertEquals("Couldn't find encoder for type java.util.ArrayList", e.getMessage());
        assertThrows(NullPointerException.class, () -> MapEntryCodec.FALLBACK.encode(null, context));
    }
}
