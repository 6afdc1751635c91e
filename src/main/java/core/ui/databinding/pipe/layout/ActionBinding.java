/*
 * Binds the web page layout. The constructor looks up the web view and reload button once, and
 * setViewModel ties a controller's page-finished status to the button's visibility. Every
 * ViewDataBinding hook is a no-op, so the observer registered in setViewModel is the only live
 * behaviour.
 */
package core.ui.databinding.pipe.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.webkit.WebView;

import app.state.Status;
import app.web.client.WebViewController;
import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout bfk (the routed web page: its web view and the reload button shown when the page failed). */
public class ActionBinding extends ViewDataBinding {
  public final WebView webView;
  public final View reloadButton;
  public WebViewController viewModel;

  public ActionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.webView = root.findViewById(R.id.gw1);
    this.reloadButton = root.findViewById(R.id.gw2);
    setRootTag(root);
  }

  /** Binds the page's controller: the reload button shows while the page has failed to load. */
  public void setViewModel(WebViewController viewModel) {
    this.viewModel = viewModel;
    // If no lifecycle owner is set before this call, no observer is registered and the button
    // keeps its layout visibility. Set the owner first. Each call adds one more observer.
    if (getLifecycleOwner() != null) {
      viewModel.getPageFinished().observe(getLifecycleOwner(), status ->
          reloadButton.setVisibility(status instanceof Status.Error ? View.VISIBLE : View.GONE));
    }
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
