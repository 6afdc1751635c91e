/*
 * Robolectric test of H5PlayImpl and the Ktly page it starts: isAvailable() must return true and
 * start Ktly, and that intent is replayed into a real activity. A Ktly.WebDrawCallback built over
 * the page is driven directly. Each call is checked against the web view's children, the events
 * seen by an EventBroadcaster sink, or the page finishing.
 */
package vl.xk.zn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.bootstrap.EventBroadcaster;
import app.cache.file.AppContext;
import app.h5.H5PlayImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.rmkandroidrza.dwuctsalgebra.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H5 play opens its page, whose script bridge asks for a banner, closes it, reports events and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class H5PlayTest {

    @Before
    public void setUp() {
        // Given the application before any code under test reads AppContext.
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void playPageShowsAndClosesItsBannerOverThePage() {
        assertTrue(new H5PlayImpl().isAvailable(RuntimeEnvironment.getApplication()));
        // isAvailable() is expected to start the page as a side effect; Robolectric records the
        // intent instead of launching it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Ktly.class.getName(), started.getComponent().getClassName());

        Ktly page = Robolectric.buildActivity(Ktly.class, started).setup().get();
        ViewGroup frame = page.findViewById(R.id.ip);
        WebView web = (WebView) frame.getChildAt(0);
        Ktly.WebDrawCallback bridge = new Ktly.WebDrawCallback(page, new com.libVigame.draw.WbWebDraw(page));

        // a banner of the page's size: a frame over the page that holds it
        bridge.oo00OooO("banner", 300, 200, 160, 0);
        // The bridge's view changes are checked only after the main looper has run its posted
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web.getChildCount());
        assertEquals("banner", bridge.getPlacementId());
        assertEquals(web.getChildAt(0), bridge.getAdContainer());

        // closing the banner takes its frame off the page
        bridge.OOOO0O0("banner");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, web.getChildCount());

        List<String> events = new ArrayList<>();
        // Records the name plus the map's toString(), so one event gives "level_up{level=2}".
        EventBroadcaster.Sink sink = (name, params) -> events.add(name + params);
        EventBroadcaster.Companion.getInstance().register(sink);
        bridge.o0000oO0("level_up", Collections.singletonMap("level", "2"));
        EventBroadcaster.Companion.getInstance().unregister(sink);
        assertEquals(Collections.singletonList("level_up{level=2}"), events);

        // An unknown placement id gives false.
        assertFalse(bridge.oooOOOO("no-such-placement"));
        bridge.ooOoo0oo();
        assertTrue(page.isFinishing());
    }
}
