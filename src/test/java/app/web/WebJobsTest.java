package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import app.base.framework.core.page.store.ObjectStore;
import app.cache.file.AppContext;
import app.container.FragmentContainerActivity;
import app.page.web.WebPageActivity;
import app.state.Status;
import app.web.client.PageRouter;
import app.web.client.ScrollTriggerListener;
import app.web.client.WebViewController;
import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;
import java.util.List;
import com.tz.gg.pipe.web.WebFragment;
import core.ui.databinding.pipe.layout.ActionBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Web area: the routed web page and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private static final String PAGE = "file:///android_asset/page.html";

    @Before
    public void setUp() {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        app.navigation.RouteBuilder.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    private WebFragment openPage(ActivityController<FragmentContainerActivity>[] holder) {
        WebFragment page = new WebFragment();
        // the page's parameters go where PageRouter.toNewInstance hands them over (its key is hidden: "")
        PageRouter.INSTANCE.getInstance().put("", new PageRouter.RouteParams(PAGE, "", "", "", false));
        PageRouter.INSTANCE.getInstance().put("Contain:Fragment", page);
        holder[0] = Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The routed page loads the URL handed to it; after a failed load its reload button loads the controller's page. */
    @Test
    @SuppressWarnings("unchecked")
    public void routedWebPageLoadsTheHandedUrl() {
        ActivityController<FragmentContainerActivity>[] holder = new ActivityController[1];
        WebFragment page = openPage(holder);
        ActionBinding binding = (ActionBinding) page.binding;
        WebView webView = binding.webView;
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(page.getViewModel(), binding.viewModel);
        assertEquals(PAGE, ((Status) page.getViewModel().getUrl().getValue()).getValue());

        // a failed load shows the reload button, which loads the page the controller holds now
        assertEquals(android.view.View.GONE, binding.reloadButton.getVisibility());
        page.getViewModel().getPageFinished().setValue(new Status.Error<>("", true));
        assertEquals(android.view.View.VISIBLE, binding.reloadButton.getVisibility());
        page.getViewModel().setPageUrl(PAGE + "#2");
        binding.reloadButton.performClick();
        assertEquals(PAGE + "#2", shadowOf(webView).getLastLoadedUrl());
    }

    /** With no page history, the first back press reaches the host the page runs in, which closes. */
    @Test
    @SuppressWarnings("unchecked")
    public void backClosesThePageAtTheFirstPress() {
        ActivityController<FragmentContainerActivity>[] holder = new ActivityController[1];
        openPage(holder);
        holder[0].get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder[0].get().isFinishing());
    }

    /** The routed web page activity closes when no route parameters were handed to it. */
    @Test
    public void webPageActivityWithoutRouteParametersCloses() {
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    /** A link tapped in a page of the plain client (no network filter) loads in the page. */
    @Test
    @SuppressWarnings({"unchecked", "deprecation"})
    public void plainPageFollowsAnOrdinaryLink() {
        ActivityController<FragmentContainerActivity>[] holder = new ActivityController[1];
        WebView webView = ((ActionBinding) openPage(holder).binding).webView;
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/next"));
    }

    /** A file chooser that comes back OK without a file answers the page's file request with nothing picked. */
    @Test
    public void fileChooserBackWithoutAFileAnswersNothingPicked() {
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class).setup().get();
        WebViewController controller = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(WebViewController.class);
        WebView webView = new WebView(activity);
        controller.configureWebView(webView, null, null, false);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** The scroll trigger fires once, past two thirds of the screen height, and never above it. */
    @Test
    @SuppressWarnings("unchecked")
    public void scrollTriggerFiresOncePastTwoThirdsOfTheScreen() {
        ActivityController<FragmentContainerActivity>[] holder = new ActivityController[1];
        WebFragment page = openPage(holder);
        int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        ScrollTriggerListener trigger = new ScrollTriggerListener(page);

        trigger.onScrollChange(null, 0, height * 2 / 3 - 1, 0, 0);
        assertFalse(page.getBackHandled().get());
        trigger.onScrollChange(null, 0, height * 2 / 3, 0, 0);
        assertTrue(page.getBackHandled().get());
    }
}
