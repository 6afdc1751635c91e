/*
 * Binds a layout that has two views and no binding variables. The constructor looks both views up
 * by id once, and every binding hook is empty or returns false, so the object only hands out view
 * references.
 */
package app.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout f5o (the news host page: its content frame and the placeholder shown while it has no page). */
public class FragmentWebViewBinding extends ViewDataBinding {
  public final View contentLayout;
  public final View placeholder;

  public FragmentWebViewBinding(View root) {
    // Uses the default binding component and zero observed fields, which matches onFieldChange
    // never reacting to anything.
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    // findViewById returns null when the inflated layout has no such id, so these final fields can
    // be null.
    this.contentLayout = root.findViewById(R.id.web_host_content);
    this.placeholder = root.findViewById(R.id.web_host_placeholder);
    // Tagging the root lets data binding find this instance again from the view.
    setRootTag(root);
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new FragmentWebViewBinding(inflater.inflate(R.layout.f5o, parent, attachToParent));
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
