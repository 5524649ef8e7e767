/*
 * Describes a hash function for which every instance equals every other, with a hash taken from
 * the class and SEED, and a text form of "Hashing.murmur3_128(0)".
 */
package hashing;

import functions.BaseHashFunction;

import java.io.Serializable;

public final class Murmur3_128 extends BaseHashFunction implements Serializable {
    public static final int SEED;

    static {
        SEED = 0;
        int initialSeed = HashFunctions.INITIAL_SEED;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof Murmur3_128;
    }

    @Override
    public final int hashCode() {
        // SEED is 0, so the XOR leaves the class hash unchanged and every instance gets the same
        // hash, which agrees with equals.
        return getClass().hashCode() ^ SEED;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Hashing.murmur3_128(");
        // Writes 0, the same value as SEED.
        stringBuilder.append(0);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
