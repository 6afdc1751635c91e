package app.ui.welcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

public class OpenLayoutWelcome1ConfirmBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public OpenLayoutWelcome1ConfirmBinding(Object bindingComponent, View root, TextView messageText, TextView confirmButton, TextView cancelButton) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static OpenLayoutWelcome1ConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_layout_welcome1_confirm, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static OpenLayoutWelcome1ConfirmBinding bind(View root) {
        return new OpenLayoutWelcome1ConfirmBinding(null, root,
                root.findViewById(R.id.message_text),
                root.findViewById(R.id.confirm_button),
                root.findViewById(R.id.cancel_button));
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
