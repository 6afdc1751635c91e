/*
 * Finds the scene popup's three frames and two action texts under an inflated root by id, and tags
 * the root with this binding. It binds no variables, so every binding hook does nothing and
 * setVariable returns false.
 */
package app.scenes.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout scenes_popup (the scene popup: banner mask, page layer and its container, action buttons). */
public class PopupScenesBinding extends ViewDataBinding {
  public final FrameLayout h5mask;
  public final FrameLayout fragmentLayer;
  public final FrameLayout fragmentContainer;
  public final TextView actionView;
  public final TextView advActionView;

  public PopupScenesBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.h5mask = root.findViewById(R.id.scenes_popup_mask);
    this.fragmentLayer = root.findViewById(R.id.scenes_popup_layer);
    this.fragmentContainer = root.findViewById(R.id.scenes_popup_container);
    this.actionView = root.findViewById(R.id.scenes_popup_action);
    this.advActionView = root.findViewById(R.id.scenes_popup_adv_action);
    // Lets the data binding library find this binding from the root view.
    setRootTag(root);
  }

  /**
   * Inflated with parent for its layout params but not attached. If attachToParent is true, parent
   * must not be null, and it then receives the root.
   */
  public static PopupScenesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scenes_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No binding component is passed, and ids missing from the layout leave their fields null.
    return new PopupScenesBinding(null, root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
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
