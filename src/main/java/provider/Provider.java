package provider;

/** Supplies what a session needs. */
public interface Provider {
}
