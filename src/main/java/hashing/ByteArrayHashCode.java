package hashing;

/**
 * A hash code held as its bytes; AbstractHashCode reads them for equals, hashCode and toString.
 */
public final class ByteArrayHashCode extends AbstractHashCode {
    public final byte[] bytes;

    public ByteArrayHashCode(byte[] bytes) {
        this.bytes = bytes;
    }
}
