package imaging;

/** What is known of an image before it is decoded. */
public class Options {
}
