/*
 * Exposes the wallpaper page's views as final fields, each found by id in the inflated root. These
 * are a scrolling tab strip with its TabLayout, a content frame holding the ViewPager2, a
 * no-network box with its retry button, and a progress bar with its loading text. inflate builds
 * the page from layout dw9 and always returns the WallpaperBinding1 subclass. Like the other
 * bindings, it observes nothing and refuses every variable.
 */
package app.common.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.databinding.module.wallpaper.binding.WallpaperBinding1;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the wallpaper page (layout dw9): category tabs, their pages, loading and no-network views. */
public class WallpaperBinding extends ViewDataBinding {

    /** The retry box shown without a network. */
    public static class IncludeRetry {
        public final Button btnRetry;

        /**
         * Searches only under the view it is given, not the whole page.
         */
        IncludeRetry(View root) {
            btnRetry = root.findViewById(R.id.btn_retry);
        }
    }

    public final HorizontalScrollView hsvTabs;
    public final TabLayout tabLayout;
    public final FrameLayout flContent;
    public final ViewPager2 viewPager;
    public final LinearLayout llNoNetwork;
    public final IncludeRetry includeRetry;
    public final ProgressBar progressBar;
    public final TextView tvLoading;

    protected WallpaperBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        hsvTabs = root.findViewById(R.id.hsv_tabs);
        tabLayout = root.findViewById(R.id.tab_layout);
        flContent = root.findViewById(R.id.fl_content);
        viewPager = root.findViewById(R.id.view_pager);
        llNoNetwork = root.findViewById(R.id.ll_no_network);
        // llNoNetwork must be found before this line because the retry button is looked up inside
        // it. If llNoNetwork were null, IncludeRetry's lookup would throw.
        includeRetry = new IncludeRetry(llNoNetwork);
        progressBar = root.findViewById(R.id.progress_bar);
        tvLoading = root.findViewById(R.id.tv_loading);
    }

    @NonNull
    public static WallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // No binding component is passed, and the inflated view becomes the binding's root.
        return new WallpaperBinding1(null, inflater.inflate(R.layout.dw9, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
