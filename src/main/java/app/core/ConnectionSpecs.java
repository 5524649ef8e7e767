/*
 * Builds a ConnectionSpec from a list of names and settings: the primary identifier first, then an
 * optional version entry.
 */
package app.core;

import app.collections.ArrayUtils;
import app.model.Descriptor;
import app.model.Owner;
import app.model.Settings;
import app.spec.ConnectionSpec;
import java.util.ArrayList;

public abstract class ConnectionSpecs {

    public static final ConnectionSpec createFrom(Descriptor descriptor, Descriptor secondaryDescriptor) {
        // A null secondaryDescriptor leaves the version null, so the list holds only the primary
        // name.
        String ver = secondaryDescriptor != null ? secondaryDescriptor.identifier.toText() : null;
        // The cast needs descriptor.owner to be an Owner, or it throws ClassCastException.
        return create(descriptor.identifier.toText(), ver, ((Owner)descriptor.owner).settings);
    }

    public static final ConnectionSpec create(String name, String version, Settings settings) {
        ArrayList names = ArrayUtils.listOf(new String[]{name});
        if (version != null) names.add(version);
        return new ConnectionSpec(names, settings);
    }
}
