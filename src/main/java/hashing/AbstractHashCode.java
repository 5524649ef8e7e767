/*
 * Base class for hash values whose equals, hashCode and toString all cast this object to
 * ByteArrayHashCode and work on its bytes array. equals compares lengths and then every byte,
 * hashCode packs the bytes little-endian into an int, and toString writes two lowercase hex digits
 * per byte.
 */
package hashing;

import core.Checks;

import text.MessageFormats;

public abstract class AbstractHashCode {
    /**
     * Indexed by a 4-bit value from 0 to 15.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public AbstractHashCode() {
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AbstractHashCode)) {
            return false;
        }
        AbstractHashCode abstractHashCode = (AbstractHashCode) object;
        byte[] bytes = ((ByteArrayHashCode) this).bytes;
        byte[] otherBytes = ((ByteArrayHashCode) abstractHashCode).bytes;
        if (bytes.length * 8 == otherBytes.length * 8) {
            int matches = 0;
            if (bytes.length == otherBytes.length) {
                matches = 1;
                // compares every byte without stopping at the first difference
                for (int index = 0; index < bytes.length; index++) {
                    // matches stays 1 only while every pair is equal: for {1,2} against {1,3} it
                    // goes 1, then 1 & 0 = 0, so equals returns false.
                    matches &= bytes[index] == otherBytes[index] ? 1 : 0;
                }
            }
            if (matches != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = ((ByteArrayHashCode) this).bytes;
        int bits = bytes.length * 8;
        int index = 1;
        // With at least 32 bits only the first four bytes count, read little-endian: bytes 01 02
        // 03 04 give 0x04030201.
        if (bits >= 32) {
            boolean hasFourBytes = bytes.length >= 4;
            int length = bytes.length;
            if (hasFourBytes) {
                int low = bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16;
                return (bytes[3] & 0xff) << 24 | low;
            }
            Checks.fail(MessageFormats.format("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", length));
            return 0;
        }
        // With fewer than four bytes each byte is shifted by 8 times its index, so {0x01, 0x02}
        // gives 0x0201; an empty array throws ArrayIndexOutOfBoundsException here.
        int value = bytes[0] & 0xff;
        for (; index < bytes.length; index++) {
            value |= (bytes[index] & 0xff) << index * 8;
        }
        return value;
    }

    @Override
    public final String toString() {
        ByteArrayHashCode self = (ByteArrayHashCode) this;
        byte[] bytes = self.bytes;
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            char[] digits = HEX_DIGITS;
            // The high nibble is written first; the >> 4 on a negative byte sign-extends, but &
            // 0xf keeps only four bits, so byte 0xAB (-85) becomes "ab".
            builder.append(digits[value >> 4 & 0xf]);
            builder.append(digits[value & 0xf]);
        }
        return builder.toString();
    }

    public AbstractHashCode(int i) {
    }
}
