package app.config;

/**
 * The configuration a component provides: a content id and a name.
 */
public final class Config {
    public final String contentId;
    public final String name;

    public Config(String contentId, String name) {
        this.contentId = contentId;
        this.name = name;
    }
}
