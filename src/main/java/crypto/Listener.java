/*
 * Turns a string into an object; the lookup may fail with an algorithm or padding exception.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface Listener {
    Object unwrap(String input) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
