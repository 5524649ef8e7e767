// Stand-in for the flutter_secure_storage plugin (a cipher and the key it works with).
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.crypto.Cipher;

public class i_2 {
    /** Preferences file where a key cipher keeps its wrapped key, under its alias. */
    private static final String KEY_PREFERENCES = "FlutterSecureKeys";

    private final Cipher cipher;
    private final KeyStore keyStore;
    private final String keyAlias;

    public i_2(Cipher cipher, KeyStore keyStore, String keyAlias) {
        this.cipher = cipher;
        this.keyStore = keyStore;
        this.keyAlias = keyAlias;
    }

    /** The cipher's IV (when it has one) followed by the encrypted input. */
    public byte[] encrypt(byte[] input) throws GeneralSecurityException {
        byte[] body = cipher.doFinal(input);
        byte[] iv = cipher.getIV();
        if (iv == null) {
            return body;
        }
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    /** Deletes the key from the key store. */
    public void p() throws GeneralSecurityException {
        keyStore.deleteEntry(keyAlias);
    }

    /** Deletes the wrapped key saved in the app's preferences. */
    public void g(Context context) {
        context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE).edit().remove(keyAlias).commit();
    }
}
