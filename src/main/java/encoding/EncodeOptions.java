package encoding;

/** Options an encoder is handed with its data. */
public class EncodeOptions {
}
