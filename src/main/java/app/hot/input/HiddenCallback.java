/*
 * Load-more listener for the refresh layout that asks the fragment's view model to load data,
 * passing false to loadData.
 */
package app.hot.input;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

public final class HiddenCallback implements XSwipeRefreshLayout.OnLoadListener {
    public final HotInputFragment fragment;

    public HiddenCallback(HotInputFragment hotInputFragment) {
        this.fragment = hotInputFragment;
    }

    @Override
    public final void onLoadMore() {
        // The fragment's view model must be a HotInputViewModel, or the cast fails.
        HotInputFragment hotInputFragment = this.fragment;
        ((HotInputViewModel) hotInputFragment.getViewModel()).loadData(false);
    }
}
