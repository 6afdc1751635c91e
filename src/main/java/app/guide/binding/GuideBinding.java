package app.guide.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout brq, the guide overlay's dimmed layer; it looks up no views. */
public class GuideBinding extends ViewDataBinding {

    public GuideBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
