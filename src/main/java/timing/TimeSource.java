package timing;

/**
 * The clock that timed bindings read; each provision gets a new one. It is the same clock that
 * open attempts are timed on.
 */
public final class TimeSource extends support.TimeSource {
}
