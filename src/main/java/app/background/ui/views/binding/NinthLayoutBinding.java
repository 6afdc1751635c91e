/*
 * Finds the editor's background RecyclerView once and publishes it under two field names, so code
 * reading either name gets the same view. No data is bound.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout svd (the editor's background list; its list under both names the editor reads). */
public class NinthLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public NinthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        list = root.findViewById(R.id.list);
        // This is an alias, not a second lookup. An adapter set through one name shows through the
        // other, and a missing R.id.list leaves both fields null.
        recyclerView = list;
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false because no variable id is recognised.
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
