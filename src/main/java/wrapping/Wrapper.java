/*
 * Builds an EnumMap that maps every Purpose constant to one given Status, with a new map on each
 * call; the private constructor leaves the static method as the only way in.
 */
package wrapping;

import java.util.EnumMap;

import measurement.Purpose;
import measurement.Status;

public final class Wrapper {
    private Wrapper() {}

    /** A map giving every purpose the one status. */
    public static EnumMap<Purpose, Status> wrap(Status status) {
        EnumMap<Purpose, Status> map = new EnumMap<Purpose, Status>(Purpose.class);
        for (Purpose purpose : Purpose.values()) {
            map.put(purpose, status);
        }
        return map;
    }
}
