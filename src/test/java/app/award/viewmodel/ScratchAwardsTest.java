/*
 * Tests AwardViewModel's start-up state and its gold award, and the weighted award-type picker
 * from AwardConfig. The view model loads its state off the main thread, so the test polls
 * loadingLiveData while idling the looper before it reads the amount, the loading flag and the
 * lines. The picker test draws 20000 times and compares each type's share with its weight.
 */
package app.award.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.android.Components;
import app.award.config.AwardConfig;
import app.bootstrap.WeightedPicker;

import com.mc.cpyr.lib_common.dialog.GameAwardType;
import com.tencent.mmkv.MMKV;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scratch card: the award view model's daily count and lines, and the weighted award types. */
@RunWith(RobolectricTestRunner.class)
public class ScratchAwardsTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
    }

    @Test
    public void awardViewModelStartsWithTheDailyCountAndTheScratchLines() throws Exception {
        AwardViewModel model = new AwardViewModel();
        // The poll runs up to 300 rounds of 10 ms; loadingLiveData turning non-null marks the end
        // of the load.
        for (int i = 0; i < 300 && model.getLoadingLiveData().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // nothing saved yet: a fresh state of 50 scratches a day, enabled
        assertEquals(50, model.getAmount());
        assertEquals(Boolean.TRUE, model.getLoadingLiveData().getValue());
        // The fresh state carries 26 scratch lines.
        assertEquals(26, model.getLinesLiveData().getValue().size());

        model.postAwardAmount(GameAwardType.GOLD);
        // The posted value doubles as the assertion message, so a failure shows what goldLiveData
        // received.
        assertTrue(String.valueOf(model.getGoldLiveData().getValue()), model.getGoldLiveData().getValue() > 0f);
    }

    @Test
    public void awardTypesFollowTheirWeights() {
        WeightedPicker<GameAwardType> picker = new AwardConfig().getTypeAwards().getValue();
        Map<GameAwardType, Integer> counts = new EnumMap<>(GameAwardType.class);
        // With 20000 draws the sampling error stays well inside the 0.02 tolerance: for p = 0.2
        // the share's standard deviation is about 0.0028, and for 0.4 about 0.0035.
        int n = 20000;
        for (int i = 0; i < n; i++) {
            WeightedPicker.Item<GameAwardType> item = picker.pickItem();
            // merge stores 1 on a type's first pick and adds 1 on each later one.
            counts.merge(item.getValue(), 1, Integer::sum);
        }
        // weights 20 / 40 / 40
        assertEquals(0.2, counts.get(GameAwardType.REDPACKET) / (double) n, 0.02);
        assertEquals(0.4, counts.get(GameAwardType.GIFTBAG) / (double) n, 0.02);
        assertEquals(0.4, counts.get(GameAwardType.GOLD) / (double) n, 0.02);
    }
}
