package app.core;

import app.encoding.Builder;

/**
 * The descriptor builder that ChannelUtils hands out for registrations.
 */
public final class RouteBuilder extends Builder {
    public RouteBuilder(String name) {
        super(name);
    }
}
