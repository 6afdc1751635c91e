/*
 * Checks Base64Codec.encodeBase64 against the JDK's standard java.util.Base64 encoder, using
 * inputs chosen to cover a whole 3-byte group and both padded tails.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64CodecTest {

    @Test
    public void encodesWholeGroupsAndBothPaddedTails() {
        // lengths 3, 4 and 5 end with no, two and one padding characters; high bytes must not sign-extend
        byte[][] inputs = {
            {(byte) 0xff, 0x00, (byte) 0x80},
            {(byte) 0xfb, (byte) 0xef, (byte) 0xbe, 0x41},
            {0x4d, 0x61, (byte) 0xfe, 0x01, (byte) 0x9c},
        };
        // The expected text comes from the JDK encoder, so any difference in alphabet, padding or
        // byte sign handling fails the test.
        for (byte[] input : inputs) {
            assertEquals(Base64.getEncoder().encodeToString(input), Base64Codec.encodeBase64(input));
        }
    }
}
