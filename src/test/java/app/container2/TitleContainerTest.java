/*
 * Builds ContainerTitleActivity with its default intent and checks its layout. The content
 * container id matches the bound container view, setTitle reaches the title bar's toolbar, and
 * with no fragment to show the page finishes during setup.
 */
package app.container2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The titled container, started as its route resolves (an explicit intent). */
@RunWith(RobolectricTestRunner.class)
public class TitleContainerTest {

    @Test
    public void showsItsTitleBarOverTheContainerAndClosesWhenTheRouteGivesNoFragment() {
        ContainerTitleActivity page = Robolectric.buildActivity(ContainerTitleActivity.class).setup().get();

        // Fragments are placed in the binding's container view.
        assertEquals(page.binding.container.getId(), page.getContentContainerId());
        page.setTitle("Settings");
        // setTitle is forwarded to the toolbar inside the title bar.
        assertEquals("Settings", page.binding.titleBar.toolbar.getTitle().toString());
        // the fragment's route path is hidden: nothing to show, so the page closes
        assertTrue(page.isFinishing());
    }
}
