package app.contexts;

import app.execution.Scope;
import app.flow.ErrorHandler;

/**
 * A flow whose values are sent through a channel, run in its scope with its error handler.
 */
public final class ChannelFlowBuilder {
    public final Scope scope;
    public final ErrorHandler errorHandler;

    private ChannelFlowBuilder(Scope scope, ErrorHandler errorHandler) {
        this.scope = scope;
        this.errorHandler = errorHandler;
    }

    public static ChannelFlowBuilder channelFlow(Scope scope, ErrorHandler errorHandler) {
        return new ChannelFlowBuilder(scope, errorHandler);
    }
}
