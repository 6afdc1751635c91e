/*
 * Drives the ad SDK the way a user meets it, as a helper for Robolectric tests. consent can write
 * an ad-positions string into the application's package metadata. It then clears the shared ad
 * queue, stores the agreement time in log settings and pumps the main looper until the queue holds
 * a value again or five seconds pass. watchStartedAd takes the next intent the app started and
 * shows AdActivity from it. It then presses the activity's own Close button, which findButton
 * locates, and takes the activity down if it finished.
 */
package app.ad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ad.config.AdConfig;
import app.logging.LogSettings;

import com.vellafen.api.biz.ad.AdActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app's ads as a user meets them. */
public final class AdRun {
    private AdRun() {
    }

    /** Agrees to the privacy terms as the welcome page stores it: the ad SDK starts and its positions reach the app. */
    public static void consent() {
        // With null the package metadata is left untouched, so no positions are added by this
        // call.
        consent(null);
    }

    /** The same, with the ad positions ("name,type,value;...") the SDK's server would have sent. */
    public static void consent(String positions) {
        if (positions != null) {
            // The metadata sits on the package manager's mutable package info, so code that reads
            // the application's metadata sees it as if the manifest declared it.
            android.content.pm.ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
            // metaData is null when the manifest declares none; creating the Bundle keeps
            // putString from failing.
            if (info.metaData == null) info.metaData = new android.os.Bundle();
            info.metaData.putString("ad_positions", positions);
        }
        // Clearing the queue first means the wait below ends only on a value posted after this
        // consent, not on one left over from an earlier test.
        AdConfig.AdRuntime.getInstance().getAdQueue().setValue(null);
        // This write stands for the agreement; the loop below waits for the SDK's answer to it.
        LogSettings.INSTANCE.putLong("", System.currentTimeMillis());
        // the positions are read off the main thread, then posted to it
        long end = System.currentTimeMillis() + 5000;
        // The do-while idles the looper at least once. It ends when the queue has a value or the
        // five-second deadline passes; after a timeout the queue can still be null.
        do {
            ShadowLooper.idleMainLooper();
        } while (AdConfig.AdRuntime.getInstance().getAdQueue().getValue() == null && System.currentTimeMillis() < end);
    }

    /** Opens the full-screen ad the app started, lets it show and closes it with its own button; returns its screen. */
    public static ActivityController<AdActivity> watchStartedAd() {
        // Robolectric hands out each started intent once, so a later call sees the following
        // intent or null.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start, postCreate, resume and visible, so the ad's views exist before
        // the button search.
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        Button close = findButton(controller.get().getWindow().getDecorView(), "Close");
        // Without a Close button no click happens and the activity stays up.
        if (close != null) close.performClick();
        ShadowLooper.idleMainLooper();
        // Only a finishing activity is moved through pause, stop and destroy; one still showing is
        // returned as it is.
        if (controller.get().isFinishing()) controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * A depth-first search of the view tree that returns the first Button whose text equals the
     * given text, or null when none matches. contentEquals compares the CharSequence without
     * converting it to a String.
     */
    public static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
