/*
 * Builds the draw feed in code: a frame root holding a ViewPager whose adapter takes the shared
 * DrawPageListener, filled with outsideItems when they were set before the view. The public fields
 * are state that the listener, built with this fragment, reads and writes from page callbacks.
 * Teardown marks the fragment destroyed and closes a guide dialog still showing.
 */
package video.draw.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import sdk.content.core.video.draw.config.DrawParams;
import sdk.content.core.video.draw.config.ParamsHolder;
import sdk.content.core.video.draw.dialog.BooleanResultCallback;
import sdk.content.core.video.draw.holder.BaseItemHolder;
import sdk.content.core.video.draw.model.GalleryViewModel;
import sdk.content.core.video.draw.settings.DrawSettings;
import sdk.content.core.video.widget.view.ImageObserver;

/**
 * The draw-video feed page: a pager of videos whose state the page callbacks read and write.
 */
public class DrawVideoFragment extends Fragment {

    public BooleanResultCallback guideDialog;
    public int sourceType;
    public String tabId;
    public String logTag;
    public String logSource;
    public boolean videoPageShown;
    public ViewPager viewPager;
    public DrawPagerAdapter adapter;
    public DrawParams drawParams;
    public ParamsHolder paramsHolder;
    public ImageObserver imageObserver;
    public View contentView;
    public final List<GalleryViewModel> cachedItems = new ArrayList<>();
    public GalleryViewModel preloadItem;
    public List<GalleryViewModel> outsideItems;
    public boolean reported;
    public long drawStartTime;
    public String cachePlayReason;
    public DrawItemHolder pageHolder;
    public BaseItemHolder loadingHolder;
    public boolean pendingAdLoading;
    public boolean destroyed;
    public boolean drawEnabled = true;
    public final DrawPageListener pageListener = new DrawPageListener(this);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Settings are set up on attach, which comes before onCreateView, so they are ready before
        // any page is built.
        DrawSettings.Prefs.init(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        viewPager = new ViewPager(inflater.getContext());
        // ViewPager saves and restores its state only when it has an id; generateViewId gives one
        // that does not clash with resource ids.
        viewPager.setId(View.generateViewId());
        adapter = new DrawPagerAdapter(pageListener);
        // The items are copied only here, so outsideItems set after the view is built do not reach
        // the pager; a rebuilt view copies them again.
        if (outsideItems != null) {
            adapter.items.addAll(outsideItems);
        }
        viewPager.setAdapter(adapter);
        root.addView(viewPager);
        contentView = root;
        // Reset on each view build, so a rebuilt view starts its timing over.
        drawStartTime = System.currentTimeMillis();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Raised before anything else in teardown, so code reading it during the rest of teardown
        // sees the page as gone.
        destroyed = true;
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroyView();
    }

    public boolean isDrawEnabled() {
        return drawEnabled;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Context getAppContext() {
        // requireContext throws while the fragment is detached; the application context lives as
        // long as the process, not the activity.
        return requireContext().getApplicationContext();
    }
}
