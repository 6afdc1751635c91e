/*
 * Finds the browser page's views once, at construction, by their ids under the root, and keeps
 * them in final fields. Nothing is ever bound, so every data-binding hook is a no-op.
 */
package app.client.feature.page.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout fvr (the simple browser: back, title, retry, progress, web view, error view, ad frame). */
public class ActivityWebviewBinding extends ViewDataBinding {
  public final View backButton;
  public final TextView titleView;
  public final View retryButton;
  public final ProgressBar progressBar;
  public final WebView webView;
  public final FrameLayout container;
  /**
   * errorView and errorLayout both look up web_error, so they hold the same view under two
   * wrappers.
   */
  public final ErrorView errorView;
  public final ErrorLayout errorLayout;

  /** The error part of the page, by its container. */
  public static class ErrorView {
    public final View errorContainer;

    ErrorView(View root) {
      // Null when the root has no web_error view.
      this.errorContainer = root.findViewById(R.id.web_error);
    }
  }

  /** The error part of the page, by its view. */
  public static class ErrorLayout {
    public final View errorView;

    ErrorLayout(View root) {
      this.errorView = root.findViewById(R.id.web_error);
    }
  }

  public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
    // No observable fields, so onFieldChange is never given work.
    super(bindingComponent, root, 0);
    // Each lookup searches the whole tree under root and yields null for an id that this layout
    // lacks.
    this.backButton = root.findViewById(R.id.web_back);
    this.titleView = root.findViewById(R.id.web_title);
    this.retryButton = root.findViewById(R.id.web_retry);
    this.progressBar = root.findViewById(R.id.web_progress);
    this.webView = root.findViewById(R.id.web_view);
    this.container = root.findViewById(R.id.web_ad_container);
    this.errorView = new ErrorView(root);
    this.errorLayout = new ErrorLayout(root);
    // Tags the root with this binding so data binding can find it again from the view.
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
