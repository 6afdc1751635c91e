/*
 * Forwards an Android view click to the held AdInstance, skipping it when null, and passes null
 * rather than the clicked view.
 */
package ad.events;

import android.view.View;

import ad.manager.callback.AdInstance;

public final class NativeAdClickListener implements View.OnClickListener {

    public final AdInstance renderer;

    public NativeAdClickListener(AdInstance renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onClick(View view) {
        if (renderer != null) {
            renderer.onClick(null);
        }
    }
}
