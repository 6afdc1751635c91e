/*
 * Checks that the shared RequestIdGenerator hands out consecutive numeric ids and stores each one
 * in the intent it is given. Two calls in a row return ids that differ by one, for example 7 and
 * then 8. The second intent ends up with exactly one extra, whose value is the returned id string.
 */
package app.request;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestIdGeneratorTest {

    @Test
    public void eachRequestGetsTheNextIdInItsIntent() {
        Intent first = new Intent();
        Intent second = new Intent();
        String a = RequestIdGenerator.INSTANCE.attachRequestId(first);
        String b = RequestIdGenerator.INSTANCE.attachRequestId(second);

        // The ids are compared with each other rather than with fixed numbers, because INSTANCE is
        // shared and its starting point depends on earlier calls.
        assertEquals(Integer.parseInt(a) + 1, Integer.parseInt(b));
        assertEquals(1, second.getExtras().size());
        assertEquals(b, second.getExtras().get(second.getExtras().keySet().iterator().next()));
    }
}
