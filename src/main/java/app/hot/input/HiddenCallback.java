package app.hot.input;

import shared.ui.widget.refresh.OnLoadMoreListener;

public final class HiddenCallback implements OnLoadMoreListener {
    public final HotInputFragment fragment;

    public HiddenCallback(HotInputFragment hotInputFragment) {
        this.fragment = hotInputFragment;
    }

    @Override
    public final void onLoadMore() {
        HotInputFragment hotInputFragment = this.fragment;
        ((HotInputViewModel) hotInputFragment.getViewModel()).loadData(false);
    }
}
