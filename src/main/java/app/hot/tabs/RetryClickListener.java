/*
 * Retry button handler for the tabbed news fragment that asks the fragment to reload its tab data.
 */
package app.hot.tabs;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public RetryClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.reload();
    }
}
