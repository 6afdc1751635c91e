/*
 * Drives the host activity's error view from an observed Boolean: true sets the view GONE and
 * false sets it VISIBLE.
 */
package app.web.page.listeners;

import androidx.lifecycle.Observer;
import support.text.StringDecoder;

import app.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ErrorVisibilityObserver implements Observer<Boolean> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(Boolean isError) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    Intrinsics.checkNotNullParameter(this.host, StringDecoder.decode(new byte[]{}, 174));
    // A null Boolean fails this check with an exception before the unboxing in the if below.
    Intrinsics.checkNotNullExpressionValue(isError, StringDecoder.decode(new byte[]{}, 182));
    if (isError) {
      this.host.getBinding().errorLayout.errorView.setVisibility(View.GONE);
    } else {
      this.host.getBinding().errorLayout.errorView.setVisibility(View.VISIBLE);
    }
  }

  public ErrorVisibilityObserver(WebViewActivity host) {
    this.host = host;
  }
}
