package hashing;

public final class HashFunctions {
    /**
     * The seed hash functions start from; Murmur3_128 uses the same value as its SEED.
     */
    public static final int INITIAL_SEED = 0;

    private HashFunctions() {}
}
