package app.hot.tabs;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import app.catalog.model.CodedValue;
import app.databinding.WithdrawCashBinding;
import app.ui.components.StringPair;
import app.ui.text.AutoFitTextView;
import shared.codec.StringDecoder;
import shared.ui.widget.autosize.AutoSizer;

public final class TabDataObserver implements Observer {
    public final NewsMultiFragment fragment;

    public TabDataObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((WithdrawCashBinding) this.fragment.getBinding()).loadingView.setVisibility(8);
        if (((CodedValue) obj).isZero()) {
            List list = (List) ((CodedValue) obj).data;
            boolean z = true;
            if (!(list == null || list.isEmpty())) {
                z = false;
            }
            if (z) {
                Collection<StringPair> collection = this.fragment.getPagerAdapter().items;
                if (collection == null || collection.isEmpty()) {
                    ((WithdrawCashBinding) this.fragment.getBinding()).emptyLayout.container.setVisibility(0);
                }
            } else {
                if (((WithdrawCashBinding) this.fragment.getBinding()).viewPager.getAdapter() == null) {
                    ((WithdrawCashBinding) this.fragment.getBinding()).viewPager.setAdapter(this.fragment.getPagerAdapter());
                }
                NewsMultiFragment.TabPagerAdapter pagerAdapter = this.fragment.getPagerAdapter();
                List list2 = list;
                pagerAdapter.items = list2;
                pagerAdapter.notifyDataSetChanged();
                TabLayout tabLayout = ((WithdrawCashBinding) this.fragment.getBinding()).tabLayout;
                int tabCount = tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i;
                        i = i2 + 1;
                        TabLayout.Tab tab = tabLayout.getTabAt(i2);
                        if (tab != null) {
                            List<StringPair> items = this.fragment.getPagerAdapter().items;
                            StringPair stringPair = items != null ? items.get(i2) : null;
                            if (stringPair != null) {
                                tab.setText(stringPair.first);
                                Context requireContext = this.fragment.requireContext();
                                // Each tab gets its own text view with a fixed 18 text size
                                AutoFitTextView autoFitTextView = new AutoFitTextView(requireContext, null, 0, 6);
                                autoFitTextView.setText(stringPair.first);
                                AutoSizer autoSizer = autoFitTextView.autoSizer;
                                float f = 18.0f;
                                autoSizer.textSize = f;
                                autoSizer.textSizeUnit = 1;
                                autoSizer.textView.setTextSize(1, autoSizer.scale * f);
                                autoFitTextView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.rqg));
                                tab.customView = autoFitTextView;
                                tab.updateView();
                            }
                        }
                        if (i >= tabCount) {
                            break;
                        }
                    }
                }
            }
        } else {
            Collection<StringPair> collection3 = this.fragment.getPagerAdapter().items;
            if (collection3 == null || collection3.isEmpty()) {
                ((WithdrawCashBinding) this.fragment.getBinding()).emptyLayout.container.setVisibility(0);
            }
            Toast.makeText(this.fragment.requireContext(), StringDecoder.decryptAES(new byte[]{}, 53), 0).show();
        }
    }
}
