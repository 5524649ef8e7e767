package core;

/**
 * The network binding of the graph.
 */
public final class Network {
}
