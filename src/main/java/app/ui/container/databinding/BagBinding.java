/*
 * Finds the feed page's five views through mapBindings and uses the root itself as a LinearLayout.
 * A single dirty flag is kept, and a rebind only clears it.
 */
package app.ui.container.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout bag: a tab's feed page (feed container, content, empty view). */
public class BagBinding extends ViewDataBinding
{
    /**
     * The ids map to indices 1 to 5. Index 0 is never read, hence the 6 slots.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final FrameLayout feedContainer;
    public final FrameLayout contentView;
    public final FrameLayout container;
    public final LinearLayout noDataView;
    public final TextView titleView;

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.feed_container, 1);
        BagBinding.VIEW_IDS.put(R.id.content_view, 2);
        BagBinding.VIEW_IDS.put(R.id.container, 3);
        BagBinding.VIEW_IDS.put(R.id.no_data_view, 4);
        BagBinding.VIEW_IDS.put(R.id.title_view, 5);
    }

    public BagBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the tree once and places each view whose id is listed at that id's
        // index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, BagBinding.VIEW_IDS));
    }

    private BagBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0);
        // The root is cast directly, so the layout's root must be a LinearLayout or construction
        // throws ClassCastException.
        this.rootLayout = (LinearLayout)view;
        this.feedContainer = (FrameLayout)array[1];
        this.contentView = (FrameLayout)array[2];
        this.container = (FrameLayout)array[3];
        this.noDataView = (LinearLayout)array[4];
        this.titleView = (TextView)array[5];
        this.rootLayout.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be looked up from the view
        // later.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind that clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings has run.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked because executeBindings and hasPendingBindings touch the same flag.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unlike the other bindings here, this one accepts every variable id, though none is
        // stored.
        return true;
    }
}
