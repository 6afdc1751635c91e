/*
 * Shows SpeedFragment through DialogHelper and checks that its seek bar and level marks follow
 * AppEngine's speed setting. The bar runs from 0 to 2, one step per level. Opening selects the
 * mark for the saved level without changing it. Moving the bar applies the new level at once and
 * selects its mark, and confirm closes the sheet with the level kept. levelToSpeed clamps levels
 * outside 0 to 2 to the nearer end, so -3 gives the same speed as 0, and 7 the same as 2.
 */
package app.scale.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.reward.dialog.DialogHelper;
import app.ui.module.main.databinding.DialogSpeedBinding;

import lib.engine.core.app.AppEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The speed sheet shown through DialogHelper.showDialog, its bar bound by the module mapper. */
@RunWith(RobolectricTestRunner.class)
public class SpeedFragmentTest {

    private SpeedFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpeedFragment sheet = new SpeedFragment();
        // The callback drops the code and returns Unit, because these tests read engine and view
        // state rather than results.
        new DialogHelper(activity).showDialog(sheet, activity.getSupportFragmentManager(), "speed", code -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void opensOnTheSavedLevelWithItsMarkSelected() {
        // The config stores a speed, not a level. Saving the speed for level 2 and later reading
        // level 2 back checks that both conversions agree.
        AppEngine.getInstance().getConfig().setSpeed(AppEngine.getInstance().levelToSpeed(2));
        DialogSpeedBinding binding = show().binding;
        // opening keeps the saved level (the bar's maximum is set before it reports changes)
        assertEquals(2, AppEngine.getInstance().getSpeedLevel());
        assertEquals(2, binding.seekBar.getMax());
        assertEquals(2, binding.seekBar.getProgress());
        assertTrue(binding.fastLayout.isSelected());
        assertFalse(binding.normalLayout.isSelected());
    }

    @Test
    public void movingTheBarAppliesTheSpeedAndConfirmCloses() {
        SpeedFragment sheet = show();
        assertEquals("OK", sheet.binding.confirmButton.getText().toString());
        // Calling setProgress from code still fires the bar's change listener, so the level is
        // applied without a touch.
        sheet.binding.seekBar.setProgress(0);
        assertTrue(sheet.binding.slowLayout.isSelected());
        assertEquals(0, AppEngine.getInstance().getSpeedLevel());

        sheet.binding.seekBar.setProgress(1);
        sheet.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The level set by the bar survives the confirm click and the sheet's removal.
        assertEquals(1, AppEngine.getInstance().getSpeedLevel());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void levelsOutsideTheBarKeepToItsEnds() {
        AppEngine engine = AppEngine.getInstance();
        // A zero delta demands exact equality, so an out-of-range level must produce the very same
        // speed as the end it is clamped to.
        assertEquals(engine.levelToSpeed(0), engine.levelToSpeed(-3), 0f);
        assertEquals(engine.levelToSpeed(2), engine.levelToSpeed(7), 0f);
    }
}
