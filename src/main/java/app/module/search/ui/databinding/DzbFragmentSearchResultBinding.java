/*
 * Wraps the inflated result page: the three views are looked up by id once in the constructor, and
 * the only live behaviour is the observer that setViewModel attaches; every generated binding hook
 * is empty.
 */
package app.module.search.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.state.Status;
import app.web.client.WebViewController;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout web_search_result (toolbar, result page and its refresh button, shown while the page has failed to load). */
public class DzbFragmentSearchResultBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final WebView webView;
  public final View refreshButton;

  public DzbFragmentSearchResultBinding(View root) {
    // Zero local fields to observe, which matches onFieldChange never reacting.
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    // findViewById returns null for an id the layout lacks, so these fields can be null.
    this.toolbar = root.findViewById(R.id.web_result_toolbar);
    this.webView = root.findViewById(R.id.web_result_page);
    this.refreshButton = root.findViewById(R.id.web_result_refresh);
    setRootTag(root);
  }

  public static DzbFragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new DzbFragmentSearchResultBinding(inflater.inflate(R.layout.web_search_result, parent, attachToParent));
  }

  /** Binds the page's controller: the refresh button shows while the page has failed to load. */
  public void setViewModel(WebViewController viewModel) {
    // Without a lifecycle owner nothing is observed, so the owner must be set before this call;
    // each call made with an owner adds one more observer.
    if (getLifecycleOwner() != null) {
      viewModel.getPageFinished().observe(getLifecycleOwner(), status ->
          refreshButton.setVisibility(status instanceof Status.Error ? View.VISIBLE : View.GONE));
    }
  }

  /**
   * The binding holds no variables, so these hooks do no work, report nothing pending and accept
   * no variable.
   */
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
