/*
 * Wraps a news_hot_list view tree, finding its four views by id once and tagging the root. Callers
 * inflate the tree themselves and pass its root to the constructor. No variables or observed
 * fields exist, so the binding hooks are empty.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout news_hot_list (the hot-news page: pull-to-refresh list, retry and close views). */
public class FragmentHotInputBinding extends ViewDataBinding {
  public final XSwipeRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final View retryView;
  public final View closeView;

  public FragmentHotInputBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.refreshLayout = root.findViewById(R.id.hot_refresh);
    this.recyclerView = root.findViewById(R.id.hot_list);
    this.retryView = root.findViewById(R.id.hot_retry);
    this.closeView = root.findViewById(R.id.hot_close);
    // Tagging lets DataBindingUtil.getBinding map the root view back to this binding.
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
