/*
 * Wraps an Action as a Runnable that calls it with Boolean.TRUE, for use wherever a Runnable is
 * expected.
 */
package ad.manager.callback;

import app.catalog.model.Action;

public final class SuccessNotifier implements Runnable {

    public final Action callback;

    public SuccessNotifier(Action callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.accept(Boolean.TRUE);
    }
}
