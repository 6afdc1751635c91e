/*
 * Gives typed access to a background category's grid, found by id at construction; there are no
 * variables, so the binding methods do nothing.
 */
package app.ad.status.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.background.ui.views.binding.SecondLayoutBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of one background category (layout n0d): its grid of backgrounds. */
public class FragmentBackgroundBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Takes the binding component from the subtype that builds it, with zero observed fields.
     */
    protected FragmentBackgroundBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @NonNull
    public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself attaches the root when attachToParent is true; the object returned
        // is a SecondLayoutBinding built with no component.
        return new SecondLayoutBinding(null, inflater.inflate(R.layout.n0d, parent, attachToParent));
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
