/*
 * Wraps a home_tab view tree that exposes no child views, only the root the base class keeps.
 * inflate builds the tree, adds it to a non-null parent only on request, and wraps it; with no
 * variables or observed fields, every binding hook is a no-op.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of a home tab (layout home_tab): its root only. */
public class HomeTabBinding extends ViewDataBinding {
    protected HomeTabBinding(@NonNull View root) {
        super((Object) null, root, 0);
    }

    @NonNull
    public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so a null parent and a false flag take the same path.
        View root = inflater.inflate(R.layout.home_tab, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new HomeTabBinding(root);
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
