/*
 * On click, reloads the host's WebView through its view model. It uses the view model's current
 * url, or host.title when there is none.
 */
package app.web.page.listeners;

import android.view.View;
import android.webkit.WebView;

import support.text.StringDecoder;

import app.webview.WebViewActivity;
import app.util.codec.Base64DecryptKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
  public final WebViewActivity host;

  @Override
  public final void onClick(View view) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    Intrinsics.checkNotNullParameter(this.host, Base64DecryptKt.decryptBase64(new byte[]{}, 186));
    // This instance is the one loadPage is called on; the url below is read through a second
    // getViewModel call.
    WebViewModel viewModel = (WebViewModel)this.host.getViewModel();
    WebView webView = this.host.getBinding().webView;
    Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.decode(new byte[]{}, 7));
    String url = ((WebViewModel)this.host.getViewModel()).getCurrentUrl();
    // When the view model has no current url, host.title goes to loadPage in its place; if that is
    // also null, loadPage receives null.
    if (url == null) {
      url = this.host.title;
    }
    
    viewModel.loadPage(webView, url);
  }

  public ReloadClickListener(WebViewActivity host) {
    this.host = host;
  }
}
