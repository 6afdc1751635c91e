/*
 * Binds FragmentPhraseBinding's views to a root that is already inflated, looking each one up by
 * id. It declares no variables, so every binding hook does nothing and setVariable reports each
 * variable as unhandled.
 */
package app.res.module.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.module.phrase.databinding.FragmentPhraseBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The phrase mapper's binding of layout tw_. */
public class BooleanResultCallback extends FragmentPhraseBinding {

    public BooleanResultCallback(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are looked up under root in the order the superclass takes them; an id missing
        // from the layout gives null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.root_container),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.step_view),
                root.findViewById(R.id.remaining_view),
                root.findViewById(R.id.board_list),
                root.findViewById(R.id.word_list),
                root.findViewById(R.id.click_view),
                root.findViewById(R.id.receive_button),
                root.findViewById(R.id.source_view),
                root.findViewById(R.id.ad_container));
        // Tags root with this binding so that the data binding library can find the binding from
        // the view.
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
