package app.util;

/** Marks Dispatcher as one of the roles a codec can be handed. */
public interface CodecMode {
}
