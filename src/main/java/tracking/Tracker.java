package tracking;

/**
 * The analytics tracker binding.
 */
public final class Tracker {
}
