package app.web.page.listeners;

import support.lifecycle.Observer;
import support.text.StringDecoder;

import app.webview.WebViewActivity;

import runtime.checks.internal.Checks;

public final class TitleObserver implements Observer<String> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(String title) {
    WebViewActivity.Launcher companion = WebViewActivity.companion;
    Checks.checkParameterNotNull(this.host, StringDecoder.decode(new byte[]{}, 134));
    if (title != null) {
      this.host.getBinding().titleView.setText(title);
    }
  }

  public TitleObserver(WebViewActivity host) {
    this.host = host;
  }
}
