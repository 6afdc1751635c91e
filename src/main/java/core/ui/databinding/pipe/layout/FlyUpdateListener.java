/*
 * Wraps a layout that has no bound views or variables. The constructor only tags the root with
 * this binding through setRootTag. Every ViewDataBinding hook is a no-op: hasPendingBindings is
 * always false and setVariable refuses every variable by returning false.
 */
package core.ui.databinding.pipe.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout hqi (a plain page frame). */
public class FlyUpdateListener extends ViewDataBinding {

  public FlyUpdateListener(DataBindingComponent bindingComponent, View root) {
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
