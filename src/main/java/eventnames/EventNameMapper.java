package eventnames;

/** Maps known alias event names to the names they are logged under. */
public final class EventNameMapper {
    public static final String[] SOURCE_NAMES = {"app_launch", "screen_open", "purchase_complete"};
    public static final String[] TARGET_NAMES = {"app_open", "screen_view", "purchase"};

    private EventNameMapper() {
    }

    /** The target name at the index of the name in the sources, or null when it is not known. */
    public static String mapName(String name, String[] sources, String[] targets) {
        for (int i = 0; i < sources.length && i < targets.length; i++) {
            if (sources[i].equals(name)) {
                return targets[i];
            }
        }
        return null;
    }
}
