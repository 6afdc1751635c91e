/*
 * When the swipe layout asks for more, calls the view model's loadNews with the fragment's newsId,
 * false and its stringPair, and returns nothing itself.
 */
package app.news.single;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

public final class LoadPageAction implements XSwipeRefreshLayout.OnLoadListener {
    public final PageListFragment fragment;

    public LoadPageAction(PageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        PageListFragment fragment = this.fragment;
        PageListFragment.Companion companion = PageListFragment.Companion;
        ((NewsSingleViewModel) fragment.getViewModel()).loadNews(fragment.newsId, false, fragment.stringPair);
    }
}
