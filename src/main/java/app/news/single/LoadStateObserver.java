/*
 * Handles a page of news meant to be appended to the list. It logs, then sets the swipe layout's
 * load state to NO_MORE for a null or empty page, or to NORMAL before appending the items built by
 * insertNewsItems with false. It does not check isZero and does not stop the refresh spinner.
 */
package app.news.single;

import androidx.lifecycle.Observer;
import support.text.StringDecoder;
import support.widget.recycler.paging.adapter.BaseListAdapter;

import android.content.Context;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.catalog.model.CpuResponse;
import app.navigation.NavigatorLogHelper;
import app.logging2.LogHelper2;
import app.news.databinding.NewsSingleBinding;
import app.util.codec.Base64DecryptKt;

public final class LoadStateObserver implements Observer {
    public final PageListFragment fragment;

    public LoadStateObserver(PageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PageListFragment fragment = this.fragment;
        CpuResponse it = (CpuResponse) o;
        PageListFragment.Companion companion = PageListFragment.Companion;
        // The value is read without checking for success, so a failed response with a null value
        // is treated as "no more".
        List list = (List) it.value;
        NavigatorLogHelper.INSTANCE.info(StringDecoder.decode(new byte[]{}, 104),
                Base64DecryptKt.decryptBase64(new byte[]{}, 34), null);
        // An empty page means there is nothing more to load
        if (list == null || list.isEmpty()) {
            ((NewsSingleBinding) fragment.getBinding()).swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((NewsSingleBinding) fragment.getBinding()).swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        BaseListAdapter adapter = fragment.getAdapter();
        NewsSingleViewModel viewModel = (NewsSingleViewModel) fragment.getViewModel();
        Context requireContext = fragment.requireContext();
        // appendItems keeps the current items, unlike the replaceItems call made for full results.
        adapter.appendItems(viewModel.insertNewsItems(requireContext, false, list));
    }
}
