/*
 * Creates the fetcher that will load data for one request model.
 */
package loading;

public interface Factory {
    Fetcher createFetcher(Request model);
}
