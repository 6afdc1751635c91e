/*
 * Shows AdDialogFragment through DialogHelper in a bare FragmentActivity. It checks that the close
 * button removes the dialog and reports -2 to the result callback. Lottie classes are instrumented
 * and the shadow from RewardAdDialogTest replaces Lottie's asset handling, so the dialog's
 * animation can be created under Robolectric.
 */
package app.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.reward.dialog.DialogHelper;
import app.reward.dialog.RewardAdDialogTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad dialog: its banner below an animation, closed by its button with -2. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.airbnb.lottie", shadows = RewardAdDialogTest.HiddenAssetLottie.class)
public class AdDialogFragmentTest {

    @Test
    public void closeButtonAnswersMinusTwo() {
        List<Integer> results = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdDialogFragment dialog = new AdDialogFragment();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        new DialogHelper(activity).showDialog(dialog, activity.getSupportFragmentManager(), "ad", code -> {
            results.add(code);
            return kotlin.Unit.INSTANCE;
        });
        // Idling lets the fragment transaction commit and the view bind before binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Close", dialog.binding.closeButton.getText().toString());

        dialog.binding.closeButton.performClick();
        // The second idle lets any dismissal work posted by the click run before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // Exactly one entry: the click reported -2 once and nothing else reached the callback.
        assertEquals(List.of(-2), results);
    }
}
