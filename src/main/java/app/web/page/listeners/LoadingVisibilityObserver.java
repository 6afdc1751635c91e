/*
 * Shows the host's progress bar while the observed loading flag is true and hides it when the flag
 * is false.
 */
package app.web.page.listeners;

import androidx.lifecycle.Observer;
import support.text.StringDecoder;

import app.webview.WebViewActivity;
import app.util.codec.Base64DecryptKt;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class LoadingVisibilityObserver implements Observer<Boolean> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(Boolean isLoading) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    Intrinsics.checkNotNullParameter(this.host, StringDecoder.decode(new byte[]{}, 1));
    // A null flag throws here; without this check, the unboxing in the if would throw instead.
    Intrinsics.checkNotNullExpressionValue(isLoading, Base64DecryptKt.decryptBase64(new byte[]{}, 3));
    
    if (isLoading) {
      host.getBinding().progressBar.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the bar gives up its layout space once loading ends.
      host.getBinding().progressBar.setVisibility(View.GONE);
    }
  }

  public LoadingVisibilityObserver(WebViewActivity host) {
    this.host = host;
  }
}
