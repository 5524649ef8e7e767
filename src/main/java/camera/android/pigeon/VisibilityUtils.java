package camera.android.pigeon;

import markup.Attribute;

public abstract class VisibilityUtils {
    /**
     * Wraps str unchanged under the attribute name visibility.
     */
    public static Attribute createVisibilityAttribute(String str) {
        return new Attribute("visibility", str);
    }
}
