/*
 * Reacts to a boolean readiness value for a news tab fragment. When it is true, it hides the empty
 * view, builds a news widget from the view model's parameters and shows that widget's fragment in
 * the fragment's layout. When it is false, it starts SDK initialization with the context and the
 * view model's news title. The fragment's selectedIndex decides which kind of widget is built.
 */
package app.news.detail.ui.news;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.cache.file.FragmentNavigator;
import drama.fragment.binding.NewsFragmentBinding;
import app.ad.cpu.SdkInitializer;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import net.rmkandroidrza.dwuctsalgebra.R;
import android.view.View;

public final class NewsTabsObserver implements Observer {
    public final NewsTabFragment fragment;

    public NewsTabsObserver(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        IDPWidget dpWidget;
        NewsTabFragment fragment = this.fragment;
        // The emitted value must be a non-null Boolean, because a null would fail on unboxing.
        boolean ready = ((Boolean) o);
        NewsTabFragment.Companion companion = NewsTabFragment.Companion;
        if (ready) {
            ((NewsFragmentBinding) fragment.getBinding()).emptyView.setVisibility(View.GONE);
            NewsViewModel viewModel = (NewsViewModel) fragment.getViewModel();
            int pos = fragment.selectedIndex;
            // Index 1 shows a single news tab, any other value the tabbed feed
            if (pos == 1) {
                dpWidget = DPSdk.factory().createNewsOneTab(viewModel.buildParams());
            } else {
                dpWidget = DPSdk.factory().createNewsTabs(viewModel.buildParams());
            }
            Fragment widgetFragment = dpWidget.getFragment();
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            // The child fragment manager places the widget fragment inside this fragment, not in
            // the activity. An empty string is passed as the tag.
            fragmentNavigator.showFragment(childFragmentManager, widgetFragment, R.id.klw, "");
            return;
        }
        // On the not-ready path nothing is shown. Only init is called, and a later true value is
        // what displays the widget.
        SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
        Context context = fragment.requireContext();
        SdkInitializer.init(context, ((NewsViewModel) fragment.getViewModel()).newsTitle);
    }
}
