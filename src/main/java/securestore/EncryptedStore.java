package securestore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.it_nomads.fluttersecurestorage.ciphers.CipherFactory;
import com.it_nomads.fluttersecurestorage.ciphers.i_2;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import options.StorageOptions;

/** Secure storage kept in the preferences file config.preferencesName, its values encrypted by storageCipher. */
public class EncryptedStore {
    public static final String KEY_ALGORITHM_MARKER = "keyCipherAlgorithm";
    public static final String STORAGE_ALGORITHM_MARKER = "storageCipherAlgorithm";

    public final CipherFactory cipherFactory;
    public final Context context;
    public final StorageOptions config;
    /** The cipher values are written with; replaced only once a migration has succeeded. */
    public i_2 storageCipher;

    public EncryptedStore(CipherFactory cipherFactory, Context context, StorageOptions config) {
        this.cipherFactory = cipherFactory;
        this.context = context;
        this.config = config;
    }

    /**
     * Writes every entry's value, encrypted with cipher and Base64-encoded, to prefs under its key.
     * All values are encrypted before one commit, so a failing cipher writes nothing.
     */
    public static void encryptAll(Map<?, ?> entries, SharedPreferences prefs, i_2 cipher)
            throws GeneralSecurityException {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<?, ?> entry : entries.entrySet()) {
            byte[] value = String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8);
            editor.putString(String.valueOf(entry.getKey()), Base64.encodeToString(cipher.encrypt(value), Base64.NO_WRAP));
        }
        editor.commit();
    }

    /** Records in the store's preferences the algorithms its values are now written with. */
    public void updateAlgorithmMarkers(StorageOptions options) {
        context.getSharedPreferences(config.preferencesName, Context.MODE_PRIVATE).edit()
                .putString(KEY_ALGORITHM_MARKER, options.keyCipherAlgorithm)
                .putString(STORAGE_ALGORITHM_MARKER, options.storageCipherAlgorithm)
                .commit();
    }
}
