/*
 * Mixes a 32-bit key by multiplying, rotating left 15 bits and multiplying again, keeping the low
 * 32 bits.
 */
package app.core;

public abstract class Murmur3Scramble {

    public static int scramble(int key) {
        key *= 0xcc9e2d51L;
        key = Integer.rotateLeft(key, 15);
        return (int)((long)key * 461845907L);
    }
}
