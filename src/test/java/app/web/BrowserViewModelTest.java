/*
 * Drives the browser's WebViewModel through a Robolectric web view. setupWebView and setupClients
 * are called on one view, and the WebViewClient and WebChromeClient they install are then fetched
 * from the shadow and called by hand. Each callback is checked against the model's loading,
 * pageLoaded and progress values, which the clients write and the test reads back.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.cache.file.AppContext;
import app.web.page.listeners.ExternalDownloadListener;
import app.web.page.listeners.WebViewModel;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The simple browser's view model: its web view set-up and the page states its clients report. */
@RunWith(RobolectricTestRunner.class)
public class BrowserViewModelTest {

    /**
     * Builds a fixed GET request for the local asset page in which only isForMainFrame varies,
     * since that flag is what decides whether an error changes pageLoaded.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("file:///android_asset/page.html"); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * A host-lookup error with a short description, enough to pass to onReceivedError.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "lookup"; }
        };
    }

    @Test
    public void browserPageReportsLoadingProgressAndMainFrameFailuresOnly() {
        // Done before the model exists, so any of its set-up that reads AppContext finds the
        // application.
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        // A started activity gives the WebView a real context to be built with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        WebViewModel model = new WebViewModel();
        model.setupWebView(webView);
        model.setupClients(webView);

        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertSame(ExternalDownloadListener.INSTANCE, shadowOf(webView).getDownloadListener());

        // The client comes from the shadow, so the calls below run the model's own client code
        // directly, with no page actually loading.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "file:///android_asset/page.html", null);
        // onPageStarted sets both flags: pageLoaded begins true and is cleared later only by the
        // main-frame error below.
        assertTrue(model.getLoading().getValue());
        assertTrue(model.getPageLoaded().getValue());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, (int) model.getProgress().getValue());

        // An error on a request that is not for the main frame leaves pageLoaded true.
        client.onReceivedError(webView, request(false), error());
        assertTrue(model.getPageLoaded().getValue());
        client.onReceivedError(webView, request(true), error());
        assertFalse(model.getPageLoaded().getValue());

        // onPageFinished clears loading even after a failure, so loading and pageLoaded change
        // independently.
        client.onPageFinished(webView, "file:///android_asset/page.html");
        assertFalse(model.getLoading().getValue());
    }
}
