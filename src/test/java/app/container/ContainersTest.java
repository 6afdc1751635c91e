package app.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.base.framework.core.page.store.ObjectStore;
import app.container3.ContainerActivity;
import app.ui.fullscreen.FullScreenContainerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fragment containers. */
@RunWith(RobolectricTestRunner.class)
public class ContainersTest {
    @Before
    public void setUp() {
        app.navigation.RouteBuilder.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    @Test
    public void fragmentContainerShowsTheStoredFragment() {
        Fragment page = new Fragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        assertTrue(page.isAdded());
        assertEquals(page, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void fragmentContainerRecreatedAfterRotationKeepsOnePage() {
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", new Fragment()));
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void fragmentContainerWithoutFragmentCloses() {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routeContainerClosesWhenTheRouteGivesNoFragment() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenContainerHidesTheSystemBars() {
        FullScreenContainerActivity activity = Robolectric.buildActivity(FullScreenContainerActivity.class).setup().get();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, flags & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
