/*
 * Holds the countdown text, tip view, ad button and tip button of layout dialog_countdown. inflate
 * creates the view tree and hands it to bind, which finds the four views by id and passes them to
 * the constructor, the only place the fields are set. With no variables, every binding hook is
 * empty and setVariable turns down each id.
 */
package app.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

public class DialogCountdownBinding extends ViewDataBinding {
    public final TextView countdownText;
    public final View tipView;
    public final TextView adButton;
    public final TextView tipButton;

    public DialogCountdownBinding(Object bindingComponent, View root, TextView countdownText, View tipView, TextView adButton, TextView tipButton) {
        super(bindingComponent, root, 0);
        this.countdownText = countdownText;
        this.tipView = tipView;
        this.adButton = adButton;
        this.tipButton = tipButton;
    }

    public static DialogCountdownBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, and only with a non-null parent;
        // otherwise the caller adds the root itself.
        View root = inflater.inflate(R.layout.dialog_countdown, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static DialogCountdownBinding bind(View root) {
        // bind also works on a root inflated elsewhere; a missing id gives a null field.
        return new DialogCountdownBinding(null, root,
                root.findViewById(R.id.countdown_text),
                root.findViewById(R.id.tip_view),
                root.findViewById(R.id.ad_button),
                root.findViewById(R.id.tip_button));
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
