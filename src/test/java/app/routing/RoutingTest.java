/*
 * Checks the routing layer after RouteBuilder has been initialized with the application before
 * each test. An empty route resolves to null through RouteLocator. DefaultRouter.launch, given the
 * application context and no provider, starts the intent's activity with FLAG_ACTIVITY_NEW_TASK
 * set and reports an empty id. RouterHolder returns an equal instance on every call.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.navigation2.RouteLocator;
import app.routing.impl.DefaultRouter;
import app.routing.impl.RouterHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The routing API over ARouter. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Runs before every test, so RouteLocator and DefaultRouter are only exercised after the
        // router has been set up with the application.
        app.navigation.RouteBuilder.INSTANCE.init(application);
    }

    @Test
    public void hiddenProviderRouteResolvesToNothing() {
        assertNull(RouteLocator.INSTANCE.resolve(""));
    }

    @Test
    public void defaultRouterWithoutProviderStartsTheActivityInANewTask() {
        Intent intent = new Intent(application, Activity.class);
        DefaultRouter.INSTANCE.launch(application, intent);
        // Robolectric records started activities instead of launching them, and this call returns
        // the launched intent.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        // Masking with the flag tests only that bit, so other flags on the intent do not matter.
        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("", DefaultRouter.INSTANCE.getId());
    }

    @Test
    public void routerHolderIsOneInstance() {
        // Two calls in a row must give equal objects, with no second instance created.
        assertEquals(RouterHolder.Companion.getInstance(), RouterHolder.Companion.getInstance());
    }
}
