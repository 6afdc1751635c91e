/*
 * A binding for layout console_config that exposes its checkbox and its list. inflate adds the
 * root to the parent itself when asked, so the binding always wraps the layout's own root. There
 * are no variables or observed fields, so every binding hook is empty or returns false.
 */
package app.console.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout console_config: the config console's log switch and its rows. */
public class WithdrawCashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected WithdrawCashBinding(Object bindingComponent, View root, int localFieldCount, android.widget.CheckBox checkBox, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, while parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.console_config, parent, false);
        // A null parent skips the add even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new WithdrawCashBinding(null, root, 0,
                (android.widget.CheckBox) root.findViewById(R.id.check_box),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
