package app.web.page.listeners;

import support.lifecycle.Observer;
import support.text.StringDecoder;

import app.webview.WebViewActivity;

import runtime.checks.internal.Checks;

public final class ErrorVisibilityObserver implements Observer<Boolean> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(Boolean isError) {
    WebViewActivity.Launcher companion = WebViewActivity.companion;
    Checks.checkParameterNotNull(this.host, StringDecoder.decode(new byte[]{}, 174));
    Checks.checkValueNotNull(isError, StringDecoder.decode(new byte[]{}, 182));
    if (isError) {
      this.host.getBinding().errorLayout.errorView.setVisibility(8);
    } else {
      this.host.getBinding().errorLayout.errorView.setVisibility(0);
    }
  }

  public ErrorVisibilityObserver(WebViewActivity host) {
    this.host = host;
  }
}
