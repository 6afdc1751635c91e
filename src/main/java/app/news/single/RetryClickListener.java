/*
 * Click handler that ignores the clicked view and calls the fragment's reload(), the same call
 * made on pull-to-refresh.
 */
package app.news.single;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final PageListFragment fragment;

    public RetryClickListener(PageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PageListFragment fragment = this.fragment;
        PageListFragment.Companion companion = PageListFragment.Companion;
        fragment.reload();
    }
}
