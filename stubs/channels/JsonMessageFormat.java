// Stand-in for the Flutter embedding (JSON message codec).
package channels;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Encodes messages as JSON text and decodes JSON text back into maps, lists and values. */
public final class JsonMessageFormat implements tb.l_2 {
    public static final JsonMessageFormat INSTANCE = new JsonMessageFormat();

    @Override
    public Object encodeMessage(Object message) {
        return message == null ? null : JSONObject.wrap(message).toString();
    }

    @Override
    public Object decodeMessage(Object encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            Object value = new JSONTokener((String) encoded).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
