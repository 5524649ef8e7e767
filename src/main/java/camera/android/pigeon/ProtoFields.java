package camera.android.pigeon;

import app.descriptor.FieldDescriptor;

/**
 * The two fields of a map entry: key tagged 1, value tagged 2.
 */
public final class ProtoFields {
    public static final FieldDescriptor MAP_KEY =
            FieldDescriptor.builder("key").withProperty(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)).build();
    public static final FieldDescriptor MAP_VALUE =
            FieldDescriptor.builder("value").withProperty(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)).build();

    private ProtoFields() {}
}
