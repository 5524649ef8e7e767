package loading;

/** Loads the data for one model. */
public interface Fetcher {
}
