/* Stand-in for androidx.media2.player.MediaPlayer (media2 is not on Maven Central): called members only,
 * over android.media.MediaPlayer. prepare() answers a future that completes when the platform player is prepared. */
package androidx.media2.player;

import android.content.Context;
import android.view.Surface;

import androidx.media2.common.UriMediaItem;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MediaPlayer implements AutoCloseable {
    private final Context context;
    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    private UriMediaItem item;

    public MediaPlayer(Context context) {
        this.context = context;
    }

    public void setMediaItem(UriMediaItem item) {
        this.item = item;
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    /**
     * The future here holds a Boolean, and a failed setDataSource or a platform error gives false.
     * Media2's prepare() gives a future of SessionPlayer.PlayerResult with a result code instead.
     */
    public ListenableFuture<Boolean> prepare() {
        final Result result = new Result();
        try {
            player.setDataSource(context, item.getUri());
            player.setOnPreparedListener(mp -> result.complete(true));
            player.setOnErrorListener((mp, what, extra) -> {
                result.complete(false);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            result.complete(false);
        }
        return result;
    }

    /**
     * This returns nothing and drops an IllegalStateException, where media2's play() and pause()
     * give a future whose PlayerResult reports the invalid state.
     */
    public void play() {
        try {
            player.start();
        } catch (IllegalStateException ignored) {
            // not prepared: nothing to play
        }
    }

    public void pause() {
        try {
            player.pause();
        } catch (IllegalStateException ignored) {
            // not started
        }
    }

    @Override
    public void close() {
        player.release();
    }

    private static final class Result implements ListenableFuture<Boolean> {
        private final List<Runnable> listeners = new ArrayList<>();
        private Boolean value;

        void complete(boolean ok) {
            List<Runnable> run;
            synchronized (this) {
                if (value != null) return;
                value = ok;
                notifyAll();
                run = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Runnable r : run) r.run();
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            Runnable r = () -> executor.execute(listener);
            synchronized (this) {
                if (value == null) {
                    listeners.add(r);
                    return;
                }
            }
            r.run();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public synchronized boolean isDone() {
            return value != null;
        }

        @Override
        public synchronized Boolean get() throws InterruptedException {
            while (value == null) wait();
            return value;
        }

        @Override
        public synchronized Boolean get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
            long end = System.currentTimeMillis() + unit.toMillis(timeout);
            while (value == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) throw new TimeoutException();
                wait(left);
            }
            return value;
        }
    }
}
