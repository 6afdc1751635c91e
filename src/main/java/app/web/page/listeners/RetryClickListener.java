/*
 * Click handler that delegates to the host activity's retry, whatever view was clicked.
 */
package app.web.page.listeners;

import android.view.View;

import support.text.StringDecoder;

import app.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
  public final WebViewActivity host;

  @Override
  public final void onClick(View view) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    // A null host throws here before retry is called.
    Intrinsics.checkNotNullParameter(this.host, StringDecoder.decode(new byte[]{}, 1));
    this.host.retry();
  }

  public RetryClickListener(WebViewActivity host) {
    this.host = host;
  }
}
