package app.web.page.listeners;

import support.lifecycle.Observer;
import support.text.StringDecoder;

import app.webview.WebViewActivity;
import app.util.codec.Base64DecryptKt;

import runtime.checks.internal.Checks;

public final class LoadingVisibilityObserver implements Observer<Boolean> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(Boolean isLoading) {
    WebViewActivity.Launcher companion = WebViewActivity.companion;
    Checks.checkParameterNotNull(this.host, StringDecoder.decode(new byte[]{}, 1));
    Checks.checkValueNotNull(isLoading, Base64DecryptKt.decryptBase64(new byte[]{}, 3));
    
    if (isLoading) {
      host.getBinding().progressBar.setVisibility(0);
    } else {
      host.getBinding().progressBar.setVisibility(8);
    }
  }

  public LoadingVisibilityObserver(WebViewActivity host) {
    this.host = host;
  }
}
