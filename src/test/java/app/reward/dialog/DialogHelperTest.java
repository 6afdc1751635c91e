/*
 * Shows a CountdownFragment through DialogHelper.showDialog and checks the gates that decide
 * whether, and when, it appears. show() passes a callback that appends every result code to
 * results, then idles the main looper. On a started activity, the dialog is added and its tip
 * button closes it with -2. On an activity that is only created, nothing is added until the
 * activity is started and resumed. With NetworkUpdateScheduler.enabled set to false, no fragment
 * appears under the tag and no code is reported.
 */
package app.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.update.NetworkUpdateScheduler;
import app.reward.databinding.DialogCountdownBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A reward dialog shown by DialogHelper.showDialog, and its gates. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        // enabled is a static flag, so it is set before each test and restored after it, which
        // keeps the network-gate test from silencing the tests that follow.
        NetworkUpdateScheduler.enabled = true;
    }

    @After
    public void tearDown() {
        NetworkUpdateScheduler.enabled = true;
    }

    private void show(DialogHelper helper, FragmentActivity activity, CountdownFragment dialog) {
        helper.showDialog(dialog, activity.getSupportFragmentManager(), "countdown", code -> {
            results.add(code);
            // The callback is a Kotlin function type that returns Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheDialogOnAStartedHostAndHandsBackItsResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountdownFragment dialog = CountdownFragment.Companion.newInstance(10);
        show(new DialogHelper(activity), activity, dialog);
        assertTrue(dialog.isAdded());

        ((DialogCountdownBinding) dialog.getBinding()).tipButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(List.of(-2), results);
    }

    @Test
    public void waitsForTheHostToStart() {
        // create() without start() leaves the host below the started state, and in that state the
        // helper holds the dialog back.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        CountdownFragment dialog = CountdownFragment.Companion.newInstance(10);
        show(new DialogHelper(activity), activity, dialog);
        assertFalse(dialog.isAdded());

        // Moving the activity to resumed lets the held-back show go ahead once the looper idles.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
    }

    @Test
    public void showsNothingWhileTheNetworkCheckFails() {
        NetworkUpdateScheduler.enabled = false;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show(new DialogHelper(activity), activity, CountdownFragment.Companion.newInstance(10));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("countdown"));
        assertTrue(results.isEmpty());
    }
}
