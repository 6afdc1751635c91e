/*
 * Looks up its three views by id once, when the binding is built, and tags the root with this
 * binding through setRootTag. No variables or observable fields are bound, so every
 * ViewDataBinding hook does nothing and hasPendingBindings is always false.
 */
package drama.fragment.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout yvo (the content-SDK news page: title bar, empty view, widget frame). */
public class NewsFragmentBinding extends ViewDataBinding {
  public final View layTitle;
  public final View emptyView;
  public final FrameLayout container;

  public NewsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.layTitle = root.findViewById(R.id.e8m);
    this.emptyView = root.findViewById(R.id.e8n);
    // The fields are filled before the root is tagged. Any view missing from the layout stays
    // null.
    this.container = root.findViewById(R.id.klw);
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
