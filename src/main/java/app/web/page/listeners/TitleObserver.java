/*
 * Writes each observed non-null page title into the host's title view.
 */
package app.web.page.listeners;

import androidx.lifecycle.Observer;
import support.text.StringDecoder;

import app.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TitleObserver implements Observer<String> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(String title) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    Intrinsics.checkNotNullParameter(this.host, StringDecoder.decode(new byte[]{}, 134));
    // Null titles are skipped, so the previous title stays shown instead of being cleared.
    if (title != null) {
      this.host.getBinding().titleView.setText(title);
    }
  }

  public TitleObserver(WebViewActivity host) {
    this.host = host;
  }
}
