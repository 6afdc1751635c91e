package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

import androidx.databinding.DataBindingComponent;

public class TextBindingImpl extends TextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.xcv, 1);
    }

    public TextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.o0OOoO(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.gm6, this);
        this.oO000O00();
    }

    @Override
    public boolean o0O0OOoO() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void oO000O00() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        ooOOoOo0();
    }

    @Override
    public boolean oo0O0O0(int index, Object o, int bindingIndex) {
        return false;
    }

    @Override
    public void oo0o00Oo() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
