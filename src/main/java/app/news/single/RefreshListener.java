/*
 * Pull-to-refresh handler that calls the fragment's reload(), the same call RetryClickListener
 * makes, so both paths reload the same way.
 */
package app.news.single;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PageListFragment fragment;

    public RefreshListener(PageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PageListFragment fragment = this.fragment;
        PageListFragment.Companion companion = PageListFragment.Companion;
        fragment.reload();
    }
}
