package camera.android.pigeon;

import markup.Attribute;

public abstract class VisibilityUtils {
    /**
     * Wraps value unchanged under the attribute name visibility.
     */
    public static Attribute createVisibilityAttribute(String value) {
        return new Attribute("visibility", value);
    }
}
