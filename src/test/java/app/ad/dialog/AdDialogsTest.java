/*
 * Covers the dialogs in app.ad.dialog through the result listener they share from
 * BaseDialogFragment. Each test shows dialogs in one activity through show, clicks one button and
 * compares the recorded codes in order. Positive or OK gives -1, cancel gives -2, and neutral or
 * extra gives -3. The results list belongs to the test instance, so codes from several dialogs in
 * one test pile up in sequence. The last test checks that a back key leaves a notice open and
 * records nothing.
 */
package app.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import app.core.common.base.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The dialogs of app/ad/dialog end with the result code of the button pressed; back does not close them. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

    private FragmentActivity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * The listener is set before showing. executePendingTransactions commits the show at once and
     * the idle runs posted work, so getView and binding are ready for the caller.
     */
    private <T extends BaseDialogFragment> T show(T dialog) {
        dialog.setResultListener(code -> {
            results.add(code);
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void textDialogPositiveAndNeutralButtons() {
        TextDialogFragment dialog = show(TextDialogFragment.Companion.newInstance("t", "m"));
        dialog.binding.positiveButton.performClick();
        ShadowLooper.idleMainLooper();

        // A second dialog under the same tag; its code is appended after the first one's.
        TextDialogFragment second = show(TextDialogFragment.Companion.newInstance("t", "m"));
        second.binding.neutralButton.performClick();
        ShadowLooper.idleMainLooper();

        // Positive reported -1 and then neutral reported -3, in click order.
        assertEquals(List.of(-1, -3), results);
    }

    @Test
    public void choiceAndConfirmDialogsReportTheirButtons() {
        ChoiceDialogFragment choice = show(new ChoiceDialogFragment());
        choice.getView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.ad_choice_extra).performClick();
        ShadowLooper.idleMainLooper();

        ConfirmDialogFragment confirm = show(new ConfirmDialogFragment());
        confirm.getView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.ad_confirm_cancel).performClick();
        ShadowLooper.idleMainLooper();

        ConfirmDialogFragment again = show(new ConfirmDialogFragment());
        again.getView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.ad_confirm_ok).performClick();
        ShadowLooper.idleMainLooper();

        // Extra gives -3, cancel gives -2 and OK gives -1, in the order the three dialogs were
        // clicked.
        assertEquals(List.of(-3, -2, -1), results);
    }

    @Test
    public void backKeyDoesNotCloseANotice() {
        NoticeDialogFragment notice = show(new NoticeDialogFragment());
        Dialog dialog = notice.getDialog();
        // Both down and up are sent because a dialog acts on back only when the key is released
        // after a tracked press.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();

        // Still showing and no code recorded: back neither dismisses the notice nor reports a
        // result.
        assertTrue(dialog.isShowing());
        assertTrue(results.isEmpty());
    }
}
