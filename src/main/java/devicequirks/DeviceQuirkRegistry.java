package devicequirks;

import java.util.ArrayList;

import quirkset.QuirkSet;

/** The camera quirks of this device, as the host's device database found them (none by default). */
public final class DeviceQuirkRegistry {
    public static QuirkSet quirks = new QuirkSet(new ArrayList<>());

    private DeviceQuirkRegistry() {
    }

    public static QuirkSet getQuirks() {
        return quirks;
    }
}
