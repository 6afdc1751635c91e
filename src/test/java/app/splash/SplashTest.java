/*
 * Tests SplashActivity's consent dialogs. launch builds the activity and idles the looper. tap
 * clicks a button in the last fragment added, which must be a DialogFragment whose dialog is
 * showing. Agreeing starts the SDK, hands the application to ConfigManager and closes the splash.
 * Refusing twice, first with the negative button and then with the cancel button of the next
 * dialog, closes the splash without starting the SDK.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import app.bootstrap.AppSdk;
import app.config.sdk.ConfigManager;
import app.config.status.SdkConfigImpl;
import net.rmkandroidrza.dwuctsalgebra.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash, its consent step and its start of the SDK. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private void tap(SplashActivity splash, int id) {
        // Taking the last fragment in the manager means that, after a refusal, this finds the
        // second dialog the splash added.
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(splash.getSupportFragmentManager().getFragments().size() - 1);
        // The buttons live in the dialog's own window, not in the activity's view tree, so they
        // are looked up from the dialog's decor view.
        View button = dialog.getDialog().getWindow().getDecorView().findViewById(id);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingStartsTheSdkAndLeavesForTheTargetPage() {
        SplashActivity splash = launch();
        // The decor view's system UI flags are compared as one whole value, set by the splash at
        // launch.
        assertEquals(5638, splash.getWindow().getDecorView().getSystemUiVisibility());
        assertFalse(splash.isFinishing());

        tap(splash, R.id.btn_positive);

        SdkConfigImpl sdk = (SdkConfigImpl) AppSdk.getInstance().getSdk();
        // The SDK's initialized flag is true only after consent; the refusal test expects it
        // false.
        assertTrue(sdk.initialized.get());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app, ConfigManager.getInstance().getApplication());
        // no buy channel is matched here, so the SDK's ready state says no
        assertEquals(Boolean.FALSE, sdk.readyState.getValue());
        // the target page is a hidden route path: the router opens nothing, the splash closes
        assertTrue(splash.isFinishing());
        // The splash finishes without any next activity having been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusingTwiceClosesWithoutStartingTheSdk() {
        SplashActivity splash = launch();
        tap(splash, R.id.btn_negative);
        // After the first refusal the splash stays open and shows another dialog.
        assertFalse(splash.isFinishing());
        tap(splash, R.id.cancel_button);

        assertTrue(splash.isFinishing());
        assertFalse(((SdkConfigImpl) AppSdk.getInstance().getSdk()).initialized.get());
    }
}
