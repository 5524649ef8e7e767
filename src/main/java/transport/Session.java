package transport;

/** The transport session a stream runs on. */
public class Session {
}
