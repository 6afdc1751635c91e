/*
 * Finds the banner's views once through mapBindings and keeps a single dirty flag. No expression
 * writes to any view, so a rebind only clears that flag.
 */
package app.ui.banner.layout.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ad_ui_banner (a banner ad: media frame, title, subtitle and action). */
public class BannerBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Index 0 is never read, so the
     * array needs 5 slots for indices 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_ui_banner_content, 1);
        sViewsWithIds.put(R.id.ad_ui_banner_title, 2);
        sViewsWithIds.put(R.id.ad_ui_banner_subtitle, 3);
        sViewsWithIds.put(R.id.ad_ui_banner_action, 4);
    }

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View action;

    /**
     * Starts with every bit set. The constructor narrows it to 0x1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and places each view whose id appears in
        // sViewsWithIds at that id's index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentFrame = (FrameLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.action = (View) bindings[4];
        root.setTag(null);
        // Marks the binding dirty and schedules a rebind. That rebind runs executeBindings, which
        // clears the flag.
        invalidateAll();
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component, so no custom binding adapters take part.
        return new BannerBinding(null, inflater.inflate(R.layout.ad_ui_banner, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings also read and write the flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
