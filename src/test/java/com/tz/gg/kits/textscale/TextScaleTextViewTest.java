/*
 * Checks that TextScaleTextView applies its scale only once it is attached. Before setContentView
 * it shows its base size; after attachment and an idle main looper it shows the base size times
 * the level's factor.
 */
package com.tz.gg.kits.textscale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The kits' text-scale view follows the app's text-scale level while it is shown. */
@RunWith(RobolectricTestRunner.class)
public class TextScaleTextViewTest {

    @Test
    public void drawsItsBaseSizeTimesTheLevelsScaleOnceAttached() {
        // the Application keeps its first-run time in the default store, under a key that is hidden here as the level's is
        MMKV.defaultMMKV().edit().clear().commit();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextScaleTextView view = new TextScaleTextView(activity, null);
        view.setBaseTextSize(20f);
        assertEquals(20f, view.getTextSize(), 0.01f);

        // no level stored: level 2, 1.2 times the base size
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // A base of 20 with a factor of 1.2 gives 20 × 1.2 = 24. The 0.01 tolerance absorbs float
        // rounding.
        assertEquals(24f, view.getTextSize(), 0.01f);
    }
}
