/*
 * Wraps a scenes_fingerprint view tree, finding its six views by id once in the constructor and
 * tagging the root with this binding. inflate builds the tree unattached, adds it to the parent on
 * request and wraps it without a binding component. The layout declares no variables or watched
 * fields, so the binding hooks are no-ops.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout scenes_fingerprint (the battery and power scenes' prompt: icon, title, text, two buttons over a layer for the finger). */
public class FingerprintBinding extends ViewDataBinding {
  public final android.widget.FrameLayout container;
  public final android.widget.ImageView iconView;
  public final android.widget.TextView titleView;
  public final android.widget.TextView messageView;
  public final android.widget.Button confirmButton;
  public final android.widget.Button cancelButton;

  public FingerprintBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.container = root.findViewById(R.id.scenes_fp_root);
    this.iconView = root.findViewById(R.id.scenes_fp_icon);
    this.titleView = root.findViewById(R.id.scenes_fp_title);
    this.messageView = root.findViewById(R.id.scenes_fp_message);
    this.confirmButton = root.findViewById(R.id.scenes_fp_confirm);
    this.cancelButton = root.findViewById(R.id.scenes_fp_cancel);
    // Tagging the root lets DataBindingUtil.getBinding return this binding for that view later.
    setRootTag(root);
  }

  public static FingerprintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scenes_fingerprint, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FingerprintBinding(null, root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: with no bound expressions there is never work pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
