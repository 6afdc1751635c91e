package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.camera.facetype.ui.databinding.PreviewProgressBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The camera module mapper's binding of layout e_g: the preview progress button. */
public class LayoutBinding11 extends PreviewProgressBinding {

    public LayoutBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.content_text),
                (android.widget.ProgressBar) root.findViewById(R.id.pg_bar),
                (android.widget.ImageView) root.findViewById(R.id.play_img));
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
