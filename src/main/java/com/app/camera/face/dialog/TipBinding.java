/*
 * Binds a dialog layout with three views and no variables. The constructor looks up the title,
 * message and button by id and tags the root, so data binding can find this object again from the
 * view. Every binding hook is empty or returns false.
 */
package com.app.camera.face.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** A message dialog of the magic camera (layout magic_tip): its title, message and OK button. */
public class TipBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView okButton;

    /**
     * bindingComponent may be null, and inflate always passes null.
     */
    public TipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.magic_tip_title);
        this.messageText = root.findViewById(R.id.magic_tip_message);
        this.okButton = root.findViewById(R.id.magic_tip_ok);
        // This tag is what lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes a null component, so only default binding behaviour applies.
        return new TipBinding(null, inflater.inflate(R.layout.magic_tip, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so executePendingBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
