/*
 * Checks that the positions handed to consent become the ad config's rules. The string holds
 * entries split by semicolons, and each entry holds a name, a type and a value split by commas.
 * The test expects home_banner to come back as type msg with value 2, and two rules in all.
 * Without positions the queue carries a nonzero code and the lookup finds nothing.
 */
package app.ad.config.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import ad.config.AdConfig;
import app.ad.AdRun;
import app.ad.filter.model.FilterRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Once the ad SDK has started and loaded its ad config, its positions become the app's ad rules. */
@RunWith(RobolectricTestRunner.class)
public class ConfigHelperTest {

    @Test
    public void sdkPositionsBecomeTheAppsAdRules() {
        AdRun.consent("reward_video,video,1;home_banner,msg,2");
        AdConfig config = AdConfig.AdRuntime.getInstance();
        // Code 0 marks a successful load; the second test expects a nonzero code when no positions
        // were given.
        assertEquals(0, config.getAdQueue().getValue().code);
        FilterRule rule = config.findAd("home_banner");
        assertEquals("msg", rule.getType());
        assertEquals("2", rule.getValue());
        // Two rules, one for each semicolon-separated entry: reward_video and home_banner.
        assertEquals(2, config.peekAd().getRules().size());
        // the placement id the SDK stored is read too (none stored: "")
        assertEquals("", config.getKeyQueue().getValue().data.getValue());
    }

    @Test
    public void sdkWithoutPositionsLeavesTheRulesFailed() {
        AdRun.consent();
        AdConfig config = AdConfig.AdRuntime.getInstance();
        assertNotEquals(0, config.getAdQueue().getValue().code);
        // With the load failed, the lookup gives null rather than a rule.
        assertNull(config.findAd(""));
    }
}
