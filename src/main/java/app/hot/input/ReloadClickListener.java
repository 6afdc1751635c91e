/*
 * Button handler that reloads the fragment's content through reload, sharing that path with the
 * swipe-to-refresh listener.
 */
package app.hot.input;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final HotInputFragment fragment;

    public ReloadClickListener(HotInputFragment hotInputFragment) {
        this.fragment = hotInputFragment;
    }

    @Override
    public final void onClick(View view) {
        HotInputFragment hotInputFragment = this.fragment;
        hotInputFragment.reload();
    }
}
