/*
 * Checks Hashing.scramble against Guava's murmur3_32_fixed by finishing the hash of one int and
 * comparing the two, including 0, -1 and the int limits.
 */
package camera.android.pigeon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PigeonHashingTest {
    // Finishes a murmur3_32 hash of one int (seed 0) from its scrambled block.
    private static int finish(int k1) {
        // With seed 0 the running hash is just the scrambled block, so this is its
        // rotate-multiply-add step. The 4 is the input length in bytes, mixed in before the final
        // avalanche.
        int h = Integer.rotateLeft(k1, 13) * 5 + 0xe6546b64;
        h ^= 4;
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        return h ^ (h >>> 16);
    }

    @Test
    public void scrambleIsMurmur3BlockMix() {
        for (int key : new int[] {0, 1, -1, 42, Integer.MIN_VALUE, Integer.MAX_VALUE}) {
            int expected = com.google.common.hash.Hashing.murmur3_32_fixed().hashInt(key).asInt();
            assertEquals(expected, finish(Hashing.scramble(key)));
        }
    }
}
