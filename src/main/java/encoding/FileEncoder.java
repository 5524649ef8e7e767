/*
 * A contract for writing a data object to a file under encoding options, returning a boolean.
 */
package encoding;

import java.io.File;

public interface FileEncoder {
    boolean writeStream(Object data, File file, EncodeOptions options);
}
