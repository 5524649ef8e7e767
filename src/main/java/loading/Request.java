package loading;

/** The model a fetcher is made for. */
public class Request {
}
