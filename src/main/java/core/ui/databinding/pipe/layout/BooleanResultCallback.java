/*
 * Holds the two page frames of its layout, each looked up by id once in the constructor, and tags
 * the root with this binding through setRootTag. No variables are bound, so every hook is a no-op
 * and there is never pending work.
 */
package core.ui.databinding.pipe.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ky_ (the web page activity: its two page frames). */
public class BooleanResultCallback extends ViewDataBinding {
  public final View primaryContainer;
  public final View secondaryContainer;

  public BooleanResultCallback(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById gives null for an id the inflated layout does not contain.
    this.primaryContainer = root.findViewById(R.id.uqd);
    this.secondaryContainer = root.findViewById(R.id.hgy);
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
