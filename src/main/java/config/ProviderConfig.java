package config;

/** How feature providers are built: mode 0 checks for the services first. */
public class ProviderConfig {
    public final int mode;

    public ProviderConfig(int mode) {
        this.mode = mode;
    }
}
