/*
 * Checks deep-link handling both inside DeepLinkActivity and through DeepLinkHandler for links
 * that leave the app. setUp installs the base app component and initialises RouteBuilder with the
 * application before any activity is opened. open builds the activity with the URI as intent data
 * and idles the main looper, so work the activity posts has already run. The activity tests only
 * check that it finishes, while the handler tests check the return code, the intent started
 * outside the app and the consumer list.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.android.Components;
import app.navigation2.DeepLinkHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deep links into the app and out of it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(application, new Object()));
        app.navigation.RouteBuilder.INSTANCE.init(application);
    }

    private DeepLinkActivity open(String uri) {
        Intent intent = new Intent(application, DeepLinkActivity.class).setData(Uri.parse(uri));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        // Idling runs the handling the activity posts to the main looper, so isFinishing already
        // reflects its outcome when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // the path separator is a hidden string, so every path is read as an ad path
    @Test
    public void adPathWithUnknownPositionCloses() {
        assertTrue(open("app://host/nowhere/42").isFinishing());
    }

    @Test
    public void linkWithoutPathCloses() {
        assertTrue(open("app://host").isFinishing());
    }

    @Test
    public void uriHandlerOpensOtherSchemesOutsideTheApp() {
        List<Uri> consumed = new ArrayList<>();
        DeepLinkHandler handler = new DeepLinkHandler(consumed::add);
        // A non-app scheme returns 0 and starts an activity for the same URI from the application
        // context, which Android only allows with FLAG_ACTIVITY_NEW_TASK set; the consumer is
        // never called.
        assertEquals(0, handler.handleUri("https://example.org/page"));
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/page"), started.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(consumed.isEmpty());
    }

    @Test
    public void uriHandlerIgnoresAnEmptyUri() {
        List<Uri> consumed = new ArrayList<>();
        // An empty string returns 1, starts no activity and reaches no consumer.
        assertEquals(1, new DeepLinkHandler(consumed::add).handleUri(""));
        assertNull(shadowOf(application).getNextStartedActivity());
        assertTrue(consumed.isEmpty());
    }
}
