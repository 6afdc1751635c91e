/*
 * Parses RemoteConfig with a plain Gson instance and checks what its accessors report. params make
 * hasConfig true, a message-settings block on its own does not, and AdSettings falls back to
 * defaults when a number cannot be parsed or is absent. Truncated JSON must throw.
 */
package app.config.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ad.config2.AdSettings;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote config as the HTTP client's Gson converter reads it, and the switches it carries. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private final Gson gson = new Gson();

    @Test
    public void paramsMakeAConfigAndAreReadByKey() {
        // winMsg is an empty array; params alone carry the key.
        RemoteConfig config = gson.fromJson("{\"params\":{\"k\":\"v\"},\"winMsg\":[]}", RemoteConfig.class);

        assertTrue(config.hasConfig());
        assertEquals("v", config.getParams().get("k"));
    }

    @Test
    public void messageSettingsAloneAreNoConfigAndBadNumbersFallBack() {
        RemoteConfig config = gson.fromJson(
                "{\"msgCfg\":{\"useNewsAd\":\"1\",\"newsAdInterval\":\"often\",\"newsFont\":\"2\"}}", RemoteConfig.class);
        // The msgCfg object is read into AdSettings, with its values given as strings.
        AdSettings settings = config.getMsgConfig();

        assertFalse(config.hasConfig());
        // "1" reads as true.
        assertTrue(settings.isUseNewsAd());
        // "often" is not a number, so the interval falls back to 3.
        assertEquals(3, settings.getNewsAdInterval());
        assertEquals(2, settings.getNewsFont());
        // newsFirstAd is absent from the JSON, so its default of 1 applies.
        assertEquals(1, settings.getNewsFirstAd());
    }

    @Test
    public void malformedAnswerIsRejected() {
        // The cut-off JSON throws instead of yielding a partial config.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("{\"params\":[1,", RemoteConfig.class));
    }
}
