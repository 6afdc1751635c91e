/* Stand-in for the media lifecycle observer that the ad code imports as androidx.media.MediaObserver (with the media2
 * stand-in): pauses its player when the owner stops and closes it when the owner is destroyed. */
package androidx.media;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media2.player.MediaPlayer;

public class MediaObserver implements DefaultLifecycleObserver {
    private final MediaPlayer player;

    public MediaObserver(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        player.pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        player.close();
    }
}
