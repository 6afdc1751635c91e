/*
 * Handles a news result that replaces the whole list in the single-list fragment. On every outcome
 * it first stops the refresh spinner. If the response is a success (isZero) and has items, it
 * reorders them, attaches the adapter if needed, closes the slots held by the existing items and
 * replaces the list with items built by insertNewsItems with true. An empty or failed result keeps
 * the current items and shows the empty view only when the adapter holds nothing. Finally, the
 * cached news component for newsId, if there is one, is shown only on success.
 */
package app.news.single;

import androidx.lifecycle.Observer;
import support.text.StringDecoder;
import support.widget.recycler.paging.adapter.BaseListAdapter;

import android.content.Context;

import java.util.List;

import app.catalog.model.CpuResponse;
import app.navigation.NavigatorLogHelper;
import app.ui.components.ComponentListener;
import app.ui.components.SessionInfo;
import app.logging2.LogHelper2;
import app.ui.banner.api.HostSlot;
import app.news.databinding.NewsSingleBinding;
import app.news.model.NewsSlot;
import app.ad.cpu.BinderSetup;
import app.util.codec.Base64DecryptKt;
import android.view.View;

public final class FeedResultObserver implements Observer {
    public final PageListFragment fragment;

    public FeedResultObserver(PageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PageListFragment fragment = this.fragment;
        CpuResponse it = (CpuResponse) o;
        PageListFragment.Companion companion = PageListFragment.Companion;
        ((NewsSingleBinding) fragment.getBinding()).swipeRefresh.setRefreshing(false);
        if (it.isZero()) {
            List items = (List) it.value;
            // A successful response with a null or empty list falls to the else-if below, leaving
            // any existing items in place.
            if (!(items == null || items.isEmpty())) {
                BinderSetup binderSetup = BinderSetup.INSTANCE;
                List<SessionInfo> list = BinderSetup.moveFirstTypeToFront(items);
                NavigatorLogHelper.INSTANCE.info(Base64DecryptKt.decryptBase64(new byte[]{}, 59),
                        Base64DecryptKt.decryptBase64(new byte[]{}, 25), null);
                // The adapter is attached on the first non-empty result, so later results reuse
                // the same adapter.
                if (((NewsSingleBinding) fragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((NewsSingleBinding) fragment.getBinding()).recyclerView.setAdapter(fragment.getAdapter());
                }
                // Close the slots held by the current items before they are replaced
                for (Object obj : fragment.getAdapter().getItems()) {
                    if (obj instanceof NewsSlot) {
                        HostSlot hostSlot = ((NewsSlot) obj).getExtra();
                        if (hostSlot != null) {
                            hostSlot.close();
                        }
                    }
                }
                BaseListAdapter adapter = fragment.getAdapter();
                NewsSingleViewModel viewModel = (NewsSingleViewModel) fragment.getViewModel();
                Context requireContext = fragment.requireContext();
                // The true flag marks a full replacement, while the append path in
                // LoadStateObserver passes false.
                adapter.replaceItems(viewModel.insertNewsItems(requireContext, true, list));
            } else if (fragment.getAdapter().getItems().isEmpty()) {
                ((NewsSingleBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // A failure logs the response's code and name, and the list already on screen is kept.
            NavigatorLogHelper.INSTANCE.info(StringDecoder.decode(new byte[]{}, 164),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 244) + it.code
                            + Base64DecryptKt.decryptBase64(new byte[]{}, 31) + it.name, null);
            if (fragment.getAdapter().getItems().isEmpty()) {
                ((NewsSingleBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        ComponentListener cachedNews = ((NewsSingleViewModel) fragment.getViewModel()).getCachedNews(fragment.newsId);
        // With no cached entry for this newsId there is nothing to update.
        if (cachedNews == null) {
            return;
        }
        // Visibility follows the outcome. For example, a failed response hides the cached
        // component even if items are still listed.
        cachedNews.setVisible(it.isZero());
    }
}
