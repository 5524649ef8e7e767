// Stand-in for the flutter_secure_storage plugin (storage cipher factory).
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;
import javax.crypto.Cipher;

public class CipherFactory {
    /** The key cipher the stored data was written under, or null when it is the current one. */
    private final i_2 savedKeyCipher;

    public CipherFactory(i_2 savedKeyCipher) {
        this.savedKeyCipher = savedKeyCipher;
    }

    /** The storage cipher working through the cipher that the biometric prompt authenticated. */
    public i_2 e(Context context, Cipher cipher) {
        return new i_2(cipher, null, null);
    }

    /** Whether the stored data was written under an older key cipher. */
    public boolean b() {
        return savedKeyCipher != null;
    }

    public i_2 f(Context context) {
        return savedKeyCipher;
    }
}
