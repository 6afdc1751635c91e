/*
 * Binds layout magic_grid and exposes its list, found once by id magic_grid_list. The constructor
 * tags the root with R.id.dataBinding, so a later lookup of a binding on that view finds this
 * instance.
 */
package app.main.module.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** A magic camera category page (layout magic_grid): its pictures' list. */
public class GridBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public GridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.magic_grid_list);
        // This tag is what lets data-binding lookups on the root return this object.
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the inflater itself attaches when attachToParent is true. It then returns the
        // parent, not the inflated layout, so the parent becomes this binding's root and receives
        // the tag.
        return new GridBinding(null, inflater.inflate(R.layout.magic_grid, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
