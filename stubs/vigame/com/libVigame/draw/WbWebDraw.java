/*
 * Stand-in for the libVigame web-draw SDK (com.libVigame.draw), not served by Maven Central: the
 * H5 play page. It shows a web view in a frame (the SDK's frame id "ip") and hands the page's
 * requests to the app's callback; the SDK's own page address is not reached here, so the web view
 * stays blank. Ad results handed back are kept for the page.
 */
package com.libVigame.draw;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class WbWebDraw {

    /** The app's side of the page: called by the page's script bridge. */
    public interface oO0ooooo {
        /** Whether an ad placement is configured. */
        boolean oooOOOO(String placementId);

        /** Close the page. */
        void ooOoo0oo();

        /** Load a full-screen ad. */
        void oO0ooooo(String placementId);

        /** An event of the page with its parameters. */
        void o0000oO0(String type, Map<String, String> params);

        /** Close the banner. */
        void OOOO0O0(String type);

        /** Show a banner of that size. */
        void oo00OooO(String type, int width, int height, int dpi, int orientation);
    }

    private final Activity activity;
    private oO0ooooo callback;
    /** The last ad result handed back per placement (0 shown, 1 failed or closed). */
    public final Map<String, Integer> results = new LinkedHashMap<>();

    public WbWebDraw(Activity activity) {
        this.activity = activity;
    }

    public void openWebDraw(Activity activity, boolean landscape, oO0ooooo callback) {
        this.callback = callback;
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(activity.getResources().getIdentifier("ip", "id", activity.getPackageName()));
        frame.addView(new WebView(activity), new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(frame);
    }

    public void returnAdResult(String type, int result, String placementId) {
        results.put(placementId, result);
    }

    public oO0ooooo getCallback() {
        return callback;
    }
}
