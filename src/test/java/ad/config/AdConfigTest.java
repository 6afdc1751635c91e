/*
 * Publishes two filter rules into AdConfig's ad queue and checks lookups before and after: findAd
 * by key, and findRule on the published list by field.
 */
package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ad.filter.model.FilterRule;
import app.ad.filter.model.FilterRuleList;
import app.catalog.model.CodedValue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad positions: the rule list the config publishes and how a placement is looked up in it. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void placementsAreFoundByKeyTypeOrValue() {
        FilterRule banner = new FilterRule("home_banner", "banner", "slot1");
        FilterRule video = new FilterRule("reward", "video", "slot2");
        AdConfig config = AdConfig.AdRuntime.getInstance();
        assertNull(config.findAd("home_banner"));

        config.getAdQueue().setValue(new CodedValue<>(0, null, new FilterRuleList(List.of(banner, video))));

        assertEquals(banner, config.findAd("home_banner"));
        // findAd matches only the first field, so the type "video" finds nothing here.
        assertNull(config.findAd("video"));
        // The index picks the field: 1 matches the second constructor value ("video"), 2 the third
        // ("slot1"); an unknown value gives null.
        assertEquals(video, config.peekAd().findRule("video", 1));
        assertEquals(banner, config.peekAd().findRule("slot1", 2));
        assertNull(config.peekAd().findRule("slot3", 2));
    }
}
