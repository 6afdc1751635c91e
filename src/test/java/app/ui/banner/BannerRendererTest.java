/*
 * Tests three ad views fed the same AdInfo from adInfo: CardViewBinder, RowViewBinder and
 * BannerView. The card test reads the binding the binder keeps after createView. It checks the
 * texts, that the media view now sits in the card's container, and that a click on the action view
 * reaches info.clickListener with that view. The row test shows the views reach the child-views
 * callback, as one list of five, only once the parent is attached to a window. The banner test
 * checks that the ratio string given to BannerView becomes the container's ConstraintLayout
 * dimension ratio.
 */
package app.ui.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ad.config.model.AdInfo;
import app.camera.facetype.databinding.CardBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Native/banner rendering: an ad's texts, media view and click go into the chosen layout. */
@RunWith(RobolectricTestRunner.class)
public class BannerRendererTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private AdInfo adInfo(View media) {
        // The card test expects the "landing" text in its subtitle view.
        return new AdInfo(1, "Title", "Description", media, 0, null, "landing", "pkg", null);
    }

    @Test
    public void cardShowsTextsAndMediaAndForwardsTheClick() {
        View media = new View(context);
        AdInfo info = adInfo(media);
        List<View> clicked = new ArrayList<>();
        // clicked collects every view passed to clickListener, so one click must add exactly the
        // action view.
        info.clickListener = clicked::add;
        CardViewBinder binder = new CardViewBinder();

        View root = binder.createView(context, new FrameLayout(context), info);
        CardBinding binding = binder.binding;

        assertSame(binding.getRoot(), root);
        assertEquals("Title", binding.title.getText().toString());
        assertEquals("Description", binding.description.getText().toString());
        assertEquals("landing", binding.subtitle.getText().toString());
        // The media view given in AdInfo must be placed in the card's container.
        assertSame(binding.container, media.getParent());
        binding.action.performClick();
        assertEquals(List.of(binding.action), clicked);
    }

    @Test
    public void viewsAreRegisteredOnceTheParentIsAttached() {
        ActivityController<android.app.Activity> controller = Robolectric.buildActivity(android.app.Activity.class).setup();
        FrameLayout parent = new FrameLayout(controller.get());
        List<List<View>> registered = new ArrayList<>();
        AdInfo info = adInfo(new View(context));
        info.setChildViews((group, views) -> registered.add(views));

        new RowViewBinder().createView(context, parent, info);
        // The parent is not in a window yet, so nothing has been registered.
        assertTrue(registered.isEmpty());
        // setContentView attaches the parent to the activity's window, which triggers the one
        // registration.
        controller.get().setContentView(parent);

        assertEquals(1, registered.size());
        assertEquals(5, registered.get(0).size());
    }

    @Test
    public void bannerRatioComesFromItsId() {
        BannerView banner = new BannerView("16:9");

        banner.createView(context, new FrameLayout(context), adInfo(new View(context)));

        ViewGroup content = banner.getContainer();
        // The id string passes through unchanged as the dimension ratio.
        assertEquals("16:9", ((ConstraintLayout.LayoutParams) content.getLayoutParams()).dimensionRatio);
        assertEquals("Title", ((TextView) banner.getTitleView()).getText().toString());
    }
}
