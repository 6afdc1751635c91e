/*
 * Gives typed access to the text dialog's title, message and its positive and neutral buttons,
 * looked up by id once when built. No variables are bound, so the binding methods are empty.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the text dialog (layout zmd). */
public class WithdrawCashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.Button positiveButton;
    @NonNull
    public final android.widget.Button neutralButton;

    /**
     * The views are set as soon as the constructor returns; nothing is bound later.
     */
    protected WithdrawCashBinding(@NonNull View root) {
        super((Object) null, root, 0);
        this.titleText = root.findViewById(R.id.zmd_title);
        this.messageText = root.findViewById(R.id.zmd_message);
        this.positiveButton = root.findViewById(R.id.zmd_positive);
        this.neutralButton = root.findViewById(R.id.zmd_neutral);
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent shapes the layout params; the root joins the
        // parent only if asked and the parent is not null.
        View root = inflater.inflate(R.layout.zmd, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new WithdrawCashBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, since the layout declares no variables.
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
