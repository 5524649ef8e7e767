package app.spec;

import app.model.Settings;

import java.util.List;

/**
 * Names to connect to, in order, with the settings to connect with.
 */
public final class ConnectionSpec {
    public final List names;
    public final Settings settings;

    public ConnectionSpec(List names, Settings settings) {
        this.names = names;
        this.settings = settings;
    }
}
