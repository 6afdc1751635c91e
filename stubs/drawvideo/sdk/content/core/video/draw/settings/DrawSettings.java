// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the feed's kept settings, in the SDK's preferences file.
package sdk.content.core.video.draw.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class DrawSettings {
    public static volatile DrawSettings instance;

    public final Prefs prefs = new Prefs();
    public boolean hasDrawVideo = prefs.preferences.getBoolean("has_draw_video", false);

    public static final class Prefs {
        private static Context appContext;

        public final SharedPreferences preferences = appContext.getSharedPreferences("draw_settings", Context.MODE_PRIVATE);

        /** The SDK's start: the context its preferences live under. */
        public static void init(Context context) {
            appContext = context.getApplicationContext();
        }
    }
}
