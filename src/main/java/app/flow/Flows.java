package app.flow;

import app.contexts.ChannelFlowBuilder;

/**
 * A flow shared by all its collectors: one upstream feeds them all.
 */
public final class Flows {
    public final ChannelFlowBuilder upstream;

    private Flows(ChannelFlowBuilder upstream) {
        this.upstream = upstream;
    }

    public static Flows share(ChannelFlowBuilder upstream) {
        return new Flows(upstream);
    }
}
