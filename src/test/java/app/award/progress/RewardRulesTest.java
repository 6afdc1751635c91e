/*
 * Tests DefaultRangeStrategy, which maps a balance to one of six buckets, each with a reward range
 * and a multiplier range, and DateUtils.isDifferentDay, on which the daily resets rest. In the
 * asserted points, 0 and 39.9 give bucket 0, each step of 10 from 45 to 85 moves up one bucket,
 * and 120 still gives 5.
 */
package app.award.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.animation.fly.DateUtils;

import java.util.List;

import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the cash balance and the daily counters rest on. */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {

    private final DefaultRangeStrategy strategy = new DefaultRangeStrategy();

    @Test
    public void balanceBucketFollowsTheCurrentValueUpToTheCap() {
        assertEquals(0, strategy.getBucket(0f));
        assertEquals(0, strategy.getBucket(39.9f));
        assertEquals(1, strategy.getBucket(45f));
        assertEquals(2, strategy.getBucket(55f));
        assertEquals(3, strategy.getBucket(65f));
        assertEquals(4, strategy.getBucket(75f));
        assertEquals(5, strategy.getBucket(85f));
        // A balance of 120 is past the cap of 90 yet still maps to the last bucket, so the index
        // never runs past the six ranges.
        assertEquals(5, strategy.getBucket(120f));
    }

    @Test
    public void rewardRangesShrinkTowardsTheCap() {
        List<IntRange> ranges = strategy.getRanges();
        assertEquals(6, ranges.size());
        for (int i = 1; i < ranges.size(); i++) {
            // Each range's upper end is no higher than the one before it, so the largest possible
            // reward never grows as the balance climbs.
            assertTrue(ranges.get(i).getLast() <= ranges.get(i - 1).getLast());
        }
        // These are read as thousandths, as the 400..600 bucket yields 0.4 to 0.6 in
        // ProgressCounterTest, so the last bucket rewards 0.010 to 0.025.
        assertEquals(10, ranges.get(5).getFirst());
        assertEquals(25, ranges.get(5).getLast());
    }

    @Test
    public void multiplierDropsAsTheBalanceGrows() {
        for (int i = 0; i < 50; i++) {
            // The random draws are repeated 50 times, so the values each range can give are likely
            // to be checked against its bounds.
            int low = strategy.pickRandomCount(10f);
            assertTrue(low >= 7 && low <= 15);
            int mid = strategy.pickRandomCount(65f);
            assertTrue(mid >= 2 && mid <= 3);
            int high = strategy.pickRandomCount(85f);
            assertTrue(high >= 1 && high <= 2);
        }
        // At 75 and 95 the multiplier range holds a single value, so one draw is enough.
        assertEquals(2, strategy.pickRandomCount(75f));
        assertEquals(1, strategy.pickRandomCount(95f));
    }

    @Test
    public void dailyCountersResetOnAnotherDayOnly() {
        long now = System.currentTimeMillis();
        assertFalse(DateUtils.INSTANCE.isDifferentDay(now));
        // A null time counts as the same day, while a time exactly 24 h earlier counts as another
        // day.
        assertFalse(DateUtils.INSTANCE.isDifferentDay(null));
        assertTrue(DateUtils.INSTANCE.isDifferentDay(now - 24L * 60 * 60 * 1000));
    }
}
