/*
 * Tests how LotteryPresenter turns a saved JSON config, or the lack of one, into its LiveData.
 * savedConfig builds the presenter's default config, stamps a start time and a spin count, marks
 * the first task checked and serialises it with Gson. ConfigConsumer feeds that string to the
 * presenter as a read result, and ErrorConsumer delivers a read failure. setUp initialises MMKV
 * and the base app component before any presenter call.
 */
package app.feature.main.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.android.Components;
import app.feature.main.lottery.wheel.model.LotteryConfig;
import app.feature.main.lottery.wheel.presenter.ConfigConsumer;
import app.feature.main.lottery.wheel.presenter.ErrorConsumer;
import app.feature.main.lottery.wheel.presenter.LotteryPresenter;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lottery wheel: the daily spin count and the three daily tasks, kept as JSON and reset each day. */
@RunWith(RobolectricTestRunner.class)
public class LotteryConfigTest {

    private final LotteryPresenter presenter = new LotteryPresenter();

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
    }

    private String savedConfig(long startTime, int spinsLeft) {
        LotteryConfig config = presenter.createDefaultConfig();
        config.setStartTime(startTime);
        // The spin count is stored in the duration field, and that is the value getCountdownData
        // reports back.
        config.setDurationSeconds(spinsLeft);
        config.getItems().get(0).setChecked(true);
        return new Gson().toJson(config);
    }

    @Test
    public void todaysSavedSpinsAreKept() throws Throwable {
        // A start time of now falls on today, so the 12 spins and the checked first task come
        // through unchanged.
        new ConfigConsumer<String>(presenter).accept(savedConfig(System.currentTimeMillis(), 12));
        assertEquals(Integer.valueOf(12), presenter.getCountdownData().getValue());
        assertEquals(true, presenter.getConfigData().getValue().getItems().get(0).getChecked());
    }

    @Test
    public void anotherDaysSpinsStartAgainAtThirtyWithFreshTasks() throws Throwable {
        // A start time exactly 24 hours back falls on another day, so the count resets to 30 and
        // the three default tasks return unchecked, the first with an amount of 5.
        new ConfigConsumer<String>(presenter).accept(savedConfig(System.currentTimeMillis() - 24L * 3600 * 1000, 3));
        assertEquals(Integer.valueOf(30), presenter.getCountdownData().getValue());
        LotteryConfig fresh = presenter.getConfigData().getValue();
        assertEquals(3, fresh.getItems().size());
        assertFalse(fresh.getItems().get(0).getChecked());
        assertEquals(5, fresh.getItems().get(0).getAmount());
    }

    @Test
    public void nothingSavedOrAReadErrorGivesTheDefaultTasks() throws Throwable {
        // An empty string yields the default 30 spins; the config is then cleared so that the
        // error path's default tasks are observed on their own.
        new ConfigConsumer<String>(presenter).accept("");
        assertEquals(Integer.valueOf(30), presenter.getCountdownData().getValue());
        presenter.getConfigData().setValue(null);
        new ErrorConsumer<Throwable>(presenter).accept(new RuntimeException("offline"));
        // Copying both item lists into ArrayLists compares them element by element, whatever list
        // types the presenter returns.
        assertEquals(new ArrayList<>(presenter.createDefaultConfig().getItems()), new ArrayList<>(presenter.getConfigData().getValue().getItems()));
    }
}
