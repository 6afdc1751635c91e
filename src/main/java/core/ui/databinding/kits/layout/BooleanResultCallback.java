/*
 * Binds the badge layout. The constructor collects the layout's views into an array once, passes
 * four of them to BadgeBinding, stores this binding as a tag on the root and calls invalidateAll.
 * Pending work is one flag word guarded by this object's lock. invalidateAll sets that word and
 * requests a rebind. executeBindings only clears it, and setVariable keeps nothing, so no variable
 * ever reaches a view.
 */
package core.ui.databinding.kits.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.BadgeBinding;
import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout b84 (a badge: icon, title, dot and count). */
public class BooleanResultCallback extends BadgeBinding {

    /**
     * Maps each view id to its slot in the five-slot array that mapBindings fills. The constructor
     * reads slots 1 to 4 back in the order BadgeBinding's constructor takes them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.h3c, 1);
        sViewsWithIds.put(R.id.vd0, 2);
        sViewsWithIds.put(R.id.qz8, 3);
        sViewsWithIds.put(R.id.f9r, 4);
    }

    public BooleanResultCallback(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BooleanResultCallback(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[4], (View) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) root;
        this.rootLayout.setTag(null);
        root.setTag(R.id.gm6, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object o, int bindingIndex) {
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
        return true;
    }
}
