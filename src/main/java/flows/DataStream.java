package flows;

/** A stream of values, such as the stored preferences. */
public interface DataStream {
}
