// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the SDK's feed settings; the default video mode (0) does not auto-advance.
package sdk.content.core.video.draw.config;

public final class AdItem {
    private static final AdItem INSTANCE = new AdItem();

    public final Config config = new Config();

    public static AdItem getInstance() {
        return INSTANCE;
    }

    public static final class Config {
        /** 1: move to the next video when one ends. */
        public int videoMode;
    }
}
