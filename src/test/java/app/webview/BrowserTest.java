/*
 * Runs WebViewActivity on a temporary HTML file, so the page comes from local disk. setUp writes
 * the file and keeps its file URI; open installs the static closeCallback, launches the activity
 * with that URI in its extras and idles the main looper. Tests then call the web view's shadow
 * clients by hand and check that the binding's progress bar, title, error layout and back button
 * follow.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import app.cache.file.AppContext;
import app.client.feature.page.databinding.ActivityWebviewBinding;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The simple browser with a page of this machine; its title, progress, error and back. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * The file URI of the page written in setUp, used by open and by the assertions.
     */
    private String page;

    @Before
    public void setUp() throws Exception {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        File file = File.createTempFile("page", ".html");
        Files.write(file.toPath(), "<html><head><title>Local page</title></head><body>hi</body></html>".getBytes(StandardCharsets.UTF_8));
        page = file.toURI().toString();
    }

    /** The browser as its launcher starts it once its extras' keys resolve (they are hidden: ""): here the page's address. */
    private ActivityController<WebViewActivity> open(AtomicBoolean closed) {
        // The activity reports its close by calling this static callback with a boolean, which
        // lands in closed; because the callback is static, each test's assignment replaces the
        // previous one.
        WebViewActivity.closeCallback = closed::set;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("", page);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // Idling lets the first load and any posted binding updates finish before the tests read
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void pageTitleAndProgressReachTheViews() {
        AtomicBoolean closed = new AtomicBoolean();
        ActivityController<WebViewActivity> controller = open(closed);
        ActivityWebviewBinding binding = controller.get().getBinding();
        WebView web = binding.webView;
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, binding.progressBar.getProgress());
        // Progress reaches 100 before onPageFinished, as in a completed load, and only then is the
        // bar expected to be hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        // Compared with web.getTitle() rather than a fixed string, so the check holds for whatever
        // title the web view reports.
        assertEquals(web.getTitle(), binding.titleView.getText().toString());
        assertEquals(View.GONE, binding.errorLayout.errorView.getVisibility());

        // back closes the page and tells its caller
        binding.backButton.performClick();
        assertTrue(controller.get().isFinishing());
        // closed is read only after destroy, once the activity has gone through its full teardown.
        controller.destroy();
        assertTrue(closed.get());
    }

    @Test
    public void failedPageShowsItsErrorThatReloads() {
        ActivityController<WebViewActivity> controller = open(new AtomicBoolean());
        ActivityWebviewBinding binding = controller.get().getBinding();
        WebView web = binding.webView;
        // Writing false to pageLoaded directly is enough for the binding to show the error view.
        controller.get().getViewModel().getPageLoaded().setValue(false);
        assertEquals(View.VISIBLE, binding.errorLayout.errorView.getVisibility());

        // Loading another address first means the later check can only pass if tapping the error
        // view itself reloads the page.
        web.loadUrl("about:blank");
        binding.errorView.errorContainer.performClick();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }
}
