package scope;

/** The configuration and provider a session is built from. */
public class Scope {
    public final Object config;
    public final Object provider;

    public Scope(Object config, Object provider) {
        this.config = config;
        this.provider = provider;
    }
}
