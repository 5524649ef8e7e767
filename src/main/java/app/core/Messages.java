package app.core;

import text.MessageFormats;

/**
 * The same formatting as MessageFormats, under the name Preconditions uses.
 */
public class Messages extends MessageFormats {
}
