/*
 * A data binding for layout review_photo_card. sViewsWithIds pairs each view id with a slot,
 * mapBindings walks the inflated tree once to fill a 6-slot array, and the private constructor
 * casts slots 1 to 5 into the view fields. There are no variables, so mDirtyFlags only tracks the
 * single rebind queued at construction.
 */
package app.core.feature.review.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout review_photo_card (a photo card ad: image, title, subtitle, media container and action). */
public class PhotoCardBinding extends ViewDataBinding {

    /**
     * Slot 0 stays out of this map; the fields read slots 1 to 5, which is why mapBindings is
     * given 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.review_image, 1);
        sViewsWithIds.put(R.id.review_title, 2);
        sViewsWithIds.put(R.id.review_subtitle, 3);
        sViewsWithIds.put(R.id.review_container, 4);
        sViewsWithIds.put(R.id.review_action, 5);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View actionView;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before anything
     * reads it.
     */
    public long mDirtyFlags = -1L;

    public PhotoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PhotoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
        this.container = (FrameLayout) bindings[4];
        this.actionView = (View) bindings[5];
        root.setTag(null);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static PhotoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new PhotoCardBinding(null, inflater.inflate(R.layout.review_photo_card, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        // Every flag read and write locks this instance, so a rebind on another thread sees a
        // consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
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
