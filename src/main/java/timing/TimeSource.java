package timing;

/**
 * The clock that timed bindings read; each provision gets a new one.
 */
public final class TimeSource {
}
