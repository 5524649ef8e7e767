package options;

/** Secure-storage settings: the preferences file, the cipher algorithms and whether an old key is deleted. */
public class StorageOptions {
    public final String preferencesName;
    public final String keyCipherAlgorithm;
    public final String storageCipherAlgorithm;
    private final boolean deleteOldKey;

    public StorageOptions(String preferencesName, String keyCipherAlgorithm, String storageCipherAlgorithm,
            boolean deleteOldKey) {
        this.preferencesName = preferencesName;
        this.keyCipherAlgorithm = keyCipherAlgorithm;
        this.storageCipherAlgorithm = storageCipherAlgorithm;
        this.deleteOldKey = deleteOldKey;
    }

    public boolean shouldDeleteOldKey() {
        return deleteOldKey;
    }
}
