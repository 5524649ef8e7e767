/*
 * Scrambles an int by multiplying it, rotating the low 32 bits left by 15 and multiplying again,
 * keeping only the low 32 bits.
 */
package camera.android.pigeon;

public abstract class Hashing {
	public static int scramble(int key) {
		long product = (long)key * 3432918353L;
		return (int)(461845907L * (long)Integer.rotateLeft((int)product, 15));
	}
}
