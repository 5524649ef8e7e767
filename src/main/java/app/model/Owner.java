package app.model;

/**
 * The declaring side of a Descriptor, carrying the settings its connections use.
 */
public final class Owner {
    public final Settings settings;

    public Owner(Settings settings) {
        this.settings = settings;
    }
}
