/*
 * Shows each consent dialog over a plain FragmentActivity, with a result listener that appends
 * every code to a list. The test clicks the dialog's agree or cancel control and checks the codes
 * and the consent flag read through PrefsReader. The app component, MMKV and the router are set up
 * before the activity is built. Agree reports -1 and turns isEnabled from true to false; cancel
 * reports -2 and leaves it true.
 */
package app.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.android.Components;
import app.bootstrap.PrefsReader;
import app.core.common.base.dialog.BaseDialogFragment;
import app.module.open.databinding.WelcomeBinding;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The privacy consent dialogs. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private FragmentActivity host;
    /**
     * Codes in the order the dialog reported them. The list is new for each test, since JUnit
     * creates a new instance per test.
     */
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
        MMKV.initialize(RuntimeEnvironment.getApplication());
        app.navigation.RouteBuilder.INSTANCE.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(BaseDialogFragment dialog) {
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        dialog.setResultListener(code -> { results.add(code); return kotlin.Unit.INSTANCE; });
        dialog.show(host.getSupportFragmentManager(), "welcome");
        // Runs the show transaction now and drains the looper, so requireView works straight
        // after.
        host.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogAgreeStoresTheConsentTime() {
        assertTrue(PrefsReader.Companion.getInstance().isEnabled());
        WelcomeConfirmDialog dialog = new WelcomeConfirmDialog();
        show(dialog);
        // The confirm dialog cannot be dismissed by back or an outside tap, so only its buttons
        // end it.
        assertFalse(dialog.isCancelable());
        dialog.requireView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.confirm_button).performClick();
        // Idling lets the result be delivered before results is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), results);
        assertFalse(PrefsReader.Companion.getInstance().isEnabled());
    }

    @Test
    public void confirmDialogCancelReturnsMinusTwo() {
        WelcomeConfirmDialog dialog = new WelcomeConfirmDialog();
        show(dialog);
        dialog.requireView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.cancel_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-2), results);
        assertTrue(PrefsReader.Companion.getInstance().isEnabled());
    }

    @Test
    public void welcomePageShowsTheHintAndAgreeStoresTheConsent() {
        WelcomeFragment page = new WelcomeFragment();
        show(page);
        WelcomeBinding binding = page.binding;
        // Only the start of the hint text is checked.
        assertTrue(binding.tvHint.getText().toString().startsWith("Tap Agree"));
        binding.btnPositive.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), results);
        assertFalse(PrefsReader.Companion.getInstance().isEnabled());
    }
}
