/*
 * Walks the app's start chain as far as it goes. Each round builds the activity the last intent
 * names, idles the main looper, draws its window and every shown dialog fragment, presses a
 * btn_positive button when a dialog has one, then takes the next intent the application started.
 * The loop ends on an intent with no component, a class that cannot be found, no further intent or
 * the eighth round, each reported through say. The shots counter numbers pictures across the whole
 * run, so file order is the order of the walk.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host (see README, "Start"): Robolectric creates the Application named in
 * the manifest; this launches the launcher activity, follows each activity it starts, draws every
 * screen and dialog shown to target/start-screens/NN-name.png, and says where and why it stopped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {
    /**
     * Relative to the directory the test runs in; start creates it, parents included.
     */
    private final File out = new File("target/start-screens");
    /**
     * Counts pictures over the whole run, so the third picture taken is named 03-... whichever
     * activity it shows.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric falls back to the plain Application class when the manifest names none, so
        // any other runtime class means one is named.
        boolean named = !Application.class.equals(app.getClass());
        say("Application: " + app.getClass().getName()
                + (named ? " (named in the manifest)" : " (the manifest names none, so the platform's default)"));
        // Null when no activity in this package handles the main launcher intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            say("stopped: the manifest declares no launcher activity");
            return;
        }
        Intent next = launch;
        // At most 8 activities are followed, so two activities that start each other cannot loop
        // forever; the loop also ends once an activity starts nothing.
        for (int step = 0; next != null && step < 8; step++) {
            // An intent built from only an action or data has no component, and is not resolved to
            // a class here.
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            if (name == null) {
                say("stopped: the next intent names no activity (action " + next.getAction() + ", data " + next.getData()
                        + "): a route the router could not resolve");
                return;
            }
            Class<? extends Activity> type;
            try {
                // Loading by name also checks that the class was compiled onto this test
                // classpath.
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                say("stopped: " + name + " is declared in the manifest but not built (still listed in excluded.txt)");
                return;
            }
            say("launching " + name);
            // setup runs create, start and resume and makes the window visible; the intent is
            // passed so the activity sees the extras it was started with.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs what the activity posted during start-up, such as fragment transactions or
            // delayed routing, before its picture is taken.
            shadowOf(Looper.getMainLooper()).idle();
            shoot(activity.getWindow().getDecorView(), type.getSimpleName());
            if (activity instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    // Only dialog fragments that have built a dialog are drawn; one without a
                    // dialog has no window to draw.
                    if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                        View dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                        shoot(dialog, f.getClass().getSimpleName());
                        // a consent dialog waits for the user: agree, as a first-time user does
                        View agree = dialog.findViewById(app.getResources().getIdentifier("btn_positive", "id", app.getPackageName()));
                        if (agree != null) {
                            say("the user taps Agree on " + f.getClass().getSimpleName());
                            agree.performClick();
                            shadowOf(Looper.getMainLooper()).idle();
                        }
                    }
                }
                if (activity.isFinishing()) {
                    say(type.getSimpleName() + " ran its start-up tasks, asked the router for its target page and closed");
                }
            }
            // The shadow application keeps a queue of started intents; this removes and returns
            // the oldest, so each started activity is followed once.
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                say("stopped: " + type.getSimpleName() + (activity.isFinishing() ? " closed" : " stays open")
                        + " and starts no activity" + (activity.isFinishing()
                        ? " (its route is a hidden path, which the router resolves to nothing)" : ""));
            }
        }
    }

    private void shoot(View view, String name) throws Exception {
        // A view never laid out measures 0; it is then drawn on a 320 by 470 bitmap so a file is
        // still written.
        int w = view.getWidth() > 0 ? view.getWidth() : 320;
        int h = view.getHeight() > 0 ? view.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // %02d pads the counter: the fourth picture, of an activity named Home, becomes
        // 04-Home.png.
        File file = new File(out, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
            // stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        say("screen: " + file.getPath());
    }

    private static void say(String line) {
        // The fixed prefix lets the run's report be picked out of the rest of the test output.
        System.out.println("[start] " + line);
    }
}
