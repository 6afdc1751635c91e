/*
 * Binds a photo preview layout and routes its back and save buttons to a view-state object. Two
 * ClickListener instances carry source ids 1 and 2 and call back into _internalCallbackOnClick,
 * which forwards to viewState. Dirty bit 0x2 means a full rebind and attaches the listeners, while
 * 0x1 marks a new viewState. Because callbacks read viewState at click time, replacing it needs no
 * listener reattach.
 */
package app.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.R;

import androidx.databinding.DataBindingComponent;

import ui.photo.PhotoPreviewActivity;

public class PhotoPreviewBinding extends PhotoViewBinding
        implements app.photo.module.core.generated.callback.ClickListener.ViewStateHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 5 come from ids; slots 1 and 2 are the two buttons, which mapBindings
        // finds through their binding tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(net.rmkandroidrza.dwuctsalgebra.R.id.r7j, 4);
        sViewsWithIds.put(net.rmkandroidrza.dwuctsalgebra.R.id.nof, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;

    public PhotoPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (com.wuzy.photoviewex.PhotoView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that were used to locate the buttons during mapping.
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.rootLayout.setTag(null);
        root.setTag(net.rmkandroidrza.dwuctsalgebra.R.id.dataBinding, this);
        // listeners
        clickListener1 = new app.photo.module.core.generated.callback.ClickListener(this, 1);
        clickListener2 = new app.photo.module.core.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so executeBindings attaches both listeners on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable PhotoPreviewActivity.PlaceholderListener viewState) {
        this.viewState = viewState;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. executeBindings tests only 0x2, so this pass
            // reattaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked. A null or differently typed value returns false and leaves
        // viewState unchanged.
        if (variable instanceof PhotoPreviewActivity.PlaceholderListener) {
            setViewState((PhotoPreviewActivity.PlaceholderListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewState must be non-null when a button is clicked, since both cases call it directly;
        // other source ids do nothing.
        switch (sourceId) {
            case 1: viewState.back(); break;
            case 2: viewState.save(); break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so flags set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(clickListener1);
            this.saveButton.setOnClickListener(clickListener2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
