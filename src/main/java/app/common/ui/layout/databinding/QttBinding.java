/*
 * Builds a ProgressBinding for layout qtt by finding its two progress bars and its progress text
 * under the root and passing them to the base constructor. There are no variables or observed
 * fields, so setVariable refuses everything and executeBindings does nothing.
 */
package app.common.ui.layout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.award.binding.ProgressBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout qtt. */
public class QttBinding extends ProgressBinding {

    public QttBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are passed in the base constructor's order; findViewById gives null for an id
        // the inflated root lacks.
        super(bindingComponent, root, 0,
                (android.widget.ProgressBar) root.findViewById(R.id.progress_bar_start),
                (android.widget.ProgressBar) root.findViewById(R.id.progress_bar_end),
                (android.widget.TextView) root.findViewById(R.id.progress_text));
        setRootTag(root);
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
