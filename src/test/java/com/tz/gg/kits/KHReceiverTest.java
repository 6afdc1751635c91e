/*
 * Drives KHReceiver through real screen-off broadcasts and through its tap listener. The receiver
 * gets a callback that appends to messages. It is tied to a FragmentActivity's lifecycle before
 * setup and is fed ACTION_SCREEN_OFF broadcasts that the paused main looper then delivers. The
 * tests show the gates on the callback: the host must still be alive, the receiver must be
 * enabled, no message may have passed in the last half second, and for taps the screen must be
 * active.
 */
package com.tz.gg.kits;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.client.core.ui.lock.ScreenState;
import app.kits.core.lock.events.LockEventHub;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.android.Components;
import com.tz.gg.kits.kl.KHReceiver;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The lock receiver that the home page closes on. */
@RunWith(RobolectricTestRunner.class)
public class KHReceiverTest {
    private Application application;
    private final List<String> messages = new ArrayList<>();
    private KHReceiver receiver;
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(application, new Object()));
        receiver = new KHReceiver(messages::add);
        host = Robolectric.buildActivity(FragmentActivity.class);
        // Called before setup, so the lifecycle events from creation onward reach the receiver.
        receiver.observeLifecycle(host.get());
        host.setup();
    }

    private void lockScreen() {
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // sendBroadcast only queues delivery. Idling the main looper runs onReceive before the
        // test reads messages.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockingTheScreenReachesTheCallbackWhileTheHostLives() {
        lockScreen();
        assertEquals(1, messages.size());
        host.destroy();
        // Waiting past the half-second window shows that the later broadcast is dropped because
        // the host is gone, not because of the rate limit.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        lockScreen();
        assertEquals(1, messages.size());
    }

    @Test
    public void messagesWithinHalfASecondAreDropped() {
        lockScreen();
        // Both broadcasts fall within the same half second of looper time, since that clock only
        // moves on idleFor, so the second one is dropped.
        lockScreen();
        assertEquals(1, messages.size());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After 600 ms the window has passed, so this broadcast counts as the second message.
        lockScreen();
        assertEquals(2, messages.size());
    }

    @Test
    public void disabledReceiverPassesNothing() {
        receiver.setEnabled(false);
        lockScreen();
        assertEquals(0, messages.size());
    }

    @Test
    public void aBroadcastOfAnotherActionIsReadAndPassesNothing() {
        // Calling onReceive directly skips the intent filter. The receiver's own check of the
        // action is what drops this intent.
        receiver.onReceive(application, new Intent("other"));
        assertEquals(0, messages.size());
    }

    @Test
    public void aTapThatTheRouterReportsReachesTheCallbackOnlyWhileTheScreenIsActive() {
        // The test relies on the first component being the LockEventHub.
        LockEventHub hub = (LockEventHub) receiver.getComponents().get(0);
        // the screen state as kept once read (its first read asks for system services by hidden names)
        ScreenState state = ScreenState.getInstance();
        // Marking the state as initialised makes the dispatcher see the screenActive value set
        // here.
        state.setInitialized(true);
        state.getScreenActive().set(true);
        hub.getTapListener().getEventDispatcher().accept("", 1); // the event names are hidden ("")
        assertEquals(1, messages.size());

        state.getScreenActive().set(false);
        // The wait moves past the half-second window, so the second tap is dropped only because
        // the screen is inactive.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        hub.getTapListener().getEventDispatcher().accept("", 2);
        assertEquals(1, messages.size());
    }
}
