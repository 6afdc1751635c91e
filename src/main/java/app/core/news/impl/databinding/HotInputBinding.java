/*
 * A binding for layout mn1 that finds the edit box and the save and search buttons by id. It has
 * no inflate helper, so callers inflate the layout and pass in the root. All data-binding hooks do
 * nothing.
 */
package app.core.news.impl.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout mn1 (the hot-word input: edit box, save and search buttons). */
public class HotInputBinding extends ViewDataBinding {
  public final EditText inputEdit;
  public final View saveButton;
  public final View inputButton;

  public HotInputBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Each lookup yields null when the layout lacks that id.
    this.inputEdit = root.findViewById(R.id.hot_input_edit);
    this.saveButton = root.findViewById(R.id.hot_input_save);
    this.inputButton = root.findViewById(R.id.hot_input_search);
    // Registers this binding on the root view for later lookup.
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
