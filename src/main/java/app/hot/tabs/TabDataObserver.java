/*
 * Observer for the tab list of the multi-tab news fragment. Each CpuResponse first hides the
 * loading view. When isZero() holds, a non-empty list is installed into the pager adapter and
 * every tab gets a custom text view; an empty list shows the empty layout only if no tabs exist
 * yet. When isZero() is false, the same empty-layout check runs and then a toast is shown. Tabs
 * already present are kept whenever new data is empty or the response is not zero.
 */
package app.hot.tabs;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import app.catalog.model.CpuResponse;
import app.news.databinding.FragmentNewsMultiBinding;
import app.ui.components.StringPair;
import app.ui.text.AutoFitTextView;
import shared.codec.StringDecoder;
import app.ui2.AutoSizeTextView;
import android.view.View;
import android.util.TypedValue;

public final class TabDataObserver implements Observer {
    public final NewsMultiFragment fragment;

    public TabDataObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((FragmentNewsMultiBinding) this.fragment.getBinding()).loadingView.setVisibility(View.GONE);
        if (((CpuResponse) obj).isZero()) {
            List list = (List) ((CpuResponse) obj).value;
            boolean z = true;
            if (!(list == null || list.isEmpty())) {
                z = false;
            }
            // An empty or null list leaves the current tabs in place, and the empty layout appears
            // only when the adapter holds nothing either, so a refresh that returns nothing does
            // not wipe tabs already shown.
            if (z) {
                Collection<StringPair> collection = this.fragment.getPagerAdapter().items;
                if (collection == null || collection.isEmpty()) {
                    ((FragmentNewsMultiBinding) this.fragment.getBinding()).emptyLayout.container.setVisibility(View.VISIBLE);
                }
            } else {
                // The pager adapter is attached only on the first non-empty list; later lists
                // reuse the same adapter.
                if (((FragmentNewsMultiBinding) this.fragment.getBinding()).viewPager.getAdapter() == null) {
                    ((FragmentNewsMultiBinding) this.fragment.getBinding()).viewPager.setAdapter(this.fragment.getPagerAdapter());
                }
                NewsMultiFragment.TabPagerAdapter pagerAdapter = this.fragment.getPagerAdapter();
                List list2 = list;
                // The items are replaced as a whole, and the adapter is notified before the tab
                // layout is read below.
                pagerAdapter.items = list2;
                pagerAdapter.notifyDataSetChanged();
                TabLayout tabLayout = ((FragmentNewsMultiBinding) this.fragment.getBinding()).tabLayout;
                int tabCount = tabLayout.getTabCount();
                // This guard is needed because the loop only checks its bound after handling an
                // index. With tabCount 3 it visits 0, 1 and 2, then breaks once i reaches 3.
                if (tabCount > 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i;
                        i = i2 + 1;
                        TabLayout.Tab tab = tabLayout.getTabAt(i2);
                        if (tab != null) {
                            List<StringPair> items = this.fragment.getPagerAdapter().items;
                            // Tabs whose slot has no list or a null item keep their default view.
                            StringPair stringPair = items != null ? items.get(i2) : null;
                            if (stringPair != null) {
                                tab.setText(stringPair.getFirst());
                                Context requireContext = this.fragment.requireContext();
                                // Each tab gets its own text view with a fixed 18 text size
                                AutoFitTextView autoFitTextView = new AutoFitTextView(requireContext);
                                autoFitTextView.setText(stringPair.getFirst());
                                AutoSizeTextView autoSizer = autoFitTextView.autoSizer;
                                // The size is the 18 base times the sizer's scale, in dip; with a
                                // scale of 1.2 that gives 21.6.
                                float f = 18.0f;
                                autoSizer.setBaseSize(f);
                                autoSizer.setUnit(1);
                                autoFitTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, autoSizer.getScale() * f);
                                autoFitTextView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.rqg));
                                // The custom view replaces the tab's default label, while setText
                                // above still gives the tab its text.
                                tab.setCustomView(autoFitTextView);
                            }
                        }
                        if (i >= tabCount) {
                            break;
                        }
                    }
                }
            }
        } else {
            // For a response that is not zero, the empty layout is shown only if no tabs were
            // loaded earlier, and the toast is shown in both cases.
            Collection<StringPair> collection3 = this.fragment.getPagerAdapter().items;
            if (collection3 == null || collection3.isEmpty()) {
                ((FragmentNewsMultiBinding) this.fragment.getBinding()).emptyLayout.container.setVisibility(View.VISIBLE);
            }
            Toast.makeText(this.fragment.requireContext(), StringDecoder.decryptAES(new byte[]{}, 53), 0).show();
        }
    }
}
