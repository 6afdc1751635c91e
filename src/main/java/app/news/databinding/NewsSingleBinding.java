/*
 * Holds the news list page's views, looked up by id once in the constructor. ErrorLayout and
 * EmptyLayout are separate objects, but each looks up news_retry, so both name the same view. The
 * generated binding hooks are empty, so nothing is bound from variables.
 */
package app.news.databinding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout lme (the news list: pull-to-refresh list; one view for a failed or empty load, tapped to retry, under both names). */
public class NewsSingleBinding extends ViewDataBinding {
  public final XSwipeRefreshLayout swipeRefresh;
  public final RecyclerView recyclerView;
  public final ErrorLayout errorLayout;
  public final EmptyLayout emptyLayout;

  /** The error part of the page. */
  public static class ErrorLayout {
    public final View retryView;

    ErrorLayout(View root) {
      this.retryView = root.findViewById(R.id.news_retry);
    }
  }

  /** The empty part of the page. */
  public static class EmptyLayout {
    public final View emptyView;

    EmptyLayout(View root) {
      this.emptyView = root.findViewById(R.id.news_retry);
    }
  }

  public NewsSingleBinding(DataBindingComponent bindingComponent, View root) {
    // Keeps the caller's binding component, unlike bindings built from the view alone; zero local
    // fields to observe.
    super(bindingComponent, root, 0);
    this.swipeRefresh = root.findViewById(R.id.news_refresh);
    this.recyclerView = root.findViewById(R.id.news_list);
    // Both nested lookups search the whole root, so the retry view may sit anywhere in the layout.
    this.errorLayout = new ErrorLayout(root);
    this.emptyLayout = new EmptyLayout(root);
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
