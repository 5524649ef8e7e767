/*
 * A c9.d_2 encoder whose kind picks behaviour: MAP_ENTRY (kind 0) writes an entry's key, then its
 * value, to a c9.e context under ProtoFields.MAP_KEY and MAP_VALUE, while FALLBACK or any other
 * kind rejects the value with c9.b_2.
 */
package camera.android.pigeon;

import java.io.IOException;
import java.util.Map;

public final class MapEntryCodec implements c9.d_2 {
    public static final MapEntryCodec MAP_ENTRY = new MapEntryCodec(0);
    public static final MapEntryCodec FALLBACK = new MapEntryCodec(1);
    public final int kind;

    public MapEntryCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                // The value must be a Map.Entry and the context a c9.e, or these casts throw
                // ClassCastException.
                Map.Entry entry = (Map.Entry) value;
                c9.e encoderContext = (c9.e) context;
                encoderContext.add(ProtoFields.MAP_KEY, entry.getKey());
                encoderContext.add(ProtoFields.MAP_VALUE, entry.getValue());
                break;
            default:
                // The message names the value's canonical class; a null value throws
                // NullPointerException instead.
                throw new c9.b_2(
                        "Couldn't find encoder for type ".concat(
                                String.valueOf(value.getClass().getCanonicalName())));
        }
    }
}
