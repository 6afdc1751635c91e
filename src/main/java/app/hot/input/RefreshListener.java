/*
 * Swipe-to-refresh listener that hands the gesture to the fragment's reload, the same method the
 * reload button calls.
 */
package app.hot.input;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HotInputFragment fragment;

    public RefreshListener(HotInputFragment hotInputFragment) {
        this.fragment = hotInputFragment;
    }

    @Override
    public final void onRefresh() {
        HotInputFragment hotInputFragment = this.fragment;
        hotInputFragment.reload();
    }
}
