/*
 * Click handler that closes the host WebViewActivity after a non-null check on the host, whatever
 * view was clicked.
 */
package app.web.page.listeners;

import android.view.View;

import app.webview.WebViewActivity;
import app.util.codec.Base64DecryptKt;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
  public final WebViewActivity host;

  @Override
  public final void onClick(View view) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    // A null host throws here, before finish is reached.
    Intrinsics.checkNotNullParameter(this.host, Base64DecryptKt.decryptBase64(new byte[]{}, 241));
    this.host.finish();
  }

  public BackClickListener(WebViewActivity host) {
    this.host = host;
  }
}
