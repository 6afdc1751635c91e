/*
 * Sizes an AutoFitTextView from a base size and a scale level kept in MMKV. Before the view is
 * attached, the base size is used as is; after attaching, the level's factor applies, and later
 * base sizes are scaled at once. Selection switches the typeface between bold and normal.
 */
package app.ui.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoFitTextViewTest {

    @Test
    public void scalesItsBaseSizeByTheStoredLevelOnceAttachedAndBoldsWhenSelected() {
        // MMKV must be initialised before its default store is cleared or read.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the Application keeps its first-run time in the default store, under a key that is hidden here as the level's is
        MMKV.defaultMMKV().edit().clear().commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoFitTextView view = new AutoFitTextView(activity);
        view.setBaseTextSize(20f);
        // While detached, the view draws at the base size, unscaled.
        assertEquals(20f, view.getTextSize(), 0.01f);

        // no level stored yet: the store falls back to level 2, drawn at 1.2 times the base size
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24f, view.getTextSize(), 0.01f);

        view.setBaseTextSize(10f);
        // Once attached, a new base size is scaled straight away: 10 × 1.2 = 12.
        assertEquals(12f, view.getTextSize(), 0.01f);

        view.setSelected(true);
        assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
        view.setSelected(false);
        assertEquals(Typeface.NORMAL, view.getTypeface().getStyle());
    }
}
