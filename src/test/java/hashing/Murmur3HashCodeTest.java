/*
 * Checks that Murmur3_128 instances built with no arguments are equal, hash alike and print a
 * fixed text. Also checks that ByteArrayHashCode compares by byte content, prints lowercase hex
 * and derives its int hash from the leading bytes.
 */
package hashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class Murmur3HashCodeTest {

    @Test
    public void murmur3InstancesAreInterchangeable() {
        assertEquals(new Murmur3_128(), new Murmur3_128());
        assertEquals(new Murmur3_128().hashCode(), new Murmur3_128().hashCode());
        assertNotEquals(new Murmur3_128(), "Hashing.murmur3_128(0)");
        assertEquals("Hashing.murmur3_128(0)", new Murmur3_128().toString());
    }

    @Test
    public void hashCodeBytesCompareHashAndPrint() {
        ByteArrayHashCode code = new ByteArrayHashCode(new byte[] {1, 2, 3, 4, 5});
        // The int hash reads the first four bytes low byte first, so 01,02,03,04 give 0x04030201
        // and the fifth byte is ignored; with only two bytes, 01,02 give 0x0201.
        assertEquals(0x04030201, code.hashCode());
        assertEquals(0x0201, new ByteArrayHashCode(new byte[] {1, 2}).hashCode());
        // Each byte prints unsigned as two hex digits: -1 becomes ff and 10 becomes 0a.
        assertEquals("ff0a", new ByteArrayHashCode(new byte[] {-1, 10}).toString());
        assertTrue(code.equals(new ByteArrayHashCode(new byte[] {1, 2, 3, 4, 5})));
        assertFalse(code.equals(new ByteArrayHashCode(new byte[] {1, 2, 3, 4, 6})));
        assertFalse(code.equals(new ByteArrayHashCode(new byte[] {1, 2, 3, 4})));
        assertFalse(code.equals("0102030405"));
        try {
            // An empty array has no first byte to read, so hashing it must throw.
            new ByteArrayHashCode(new byte[0]).hashCode();
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
