package app.web.page.listeners;

import android.view.View;

import support.text.StringDecoder;

import app.webview.WebViewActivity;

import runtime.checks.internal.Checks;

public final class RetryClickListener implements View.OnClickListener {
  public final WebViewActivity host;

  @Override
  public final void onClick(View view) {
    WebViewActivity.Launcher companion = WebViewActivity.companion;
    Checks.checkParameterNotNull(this.host, StringDecoder.decode(new byte[]{}, 1));
    this.host.retry();
  }

  public RetryClickListener(WebViewActivity host) {
    this.host = host;
  }
}
