/*
 * Hands out one of three frame-channel values, calling the channel method on every get with no
 * caching.
 */
package factories;

import frames.FrameChannel;

import inject.ValueProvider;

/**
 * Kind 0 provides the frame handler, 1 the serial executor, 2 the main-thread executor.
 */
public final class FrameFactory implements ValueProvider {
    public final FrameChannel channel;
    public final int kind;

    public FrameFactory(FrameChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return channel.frameHandler();
            case 1:
                return channel.serialExecutor();
            // Any kind other than 0 or 1, including negatives, falls here and yields the
            // main-thread executor.
            default:
                return channel.mainExecutor();
        }
    }
}
