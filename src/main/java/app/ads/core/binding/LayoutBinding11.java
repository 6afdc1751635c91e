/*
 * Wraps an inflated layout as a binding that holds no variables, observed fields or expressions,
 * so each override below reports nothing pending and does no work.
 */
package app.ads.core.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout xol of the scenes module (no view of it is read by the code). */
public class LayoutBinding11 extends ViewDataBinding {

  public LayoutBinding11(DataBindingComponent bindingComponent, View root) {
    // A local field count of zero leaves the base class nothing to observe.
    super(bindingComponent, root, 0);
    setRootTag(root);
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
