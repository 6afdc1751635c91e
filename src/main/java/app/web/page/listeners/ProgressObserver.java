/*
 * Copies each observed progress value into the host activity's progress bar.
 */
package app.web.page.listeners;

import androidx.lifecycle.Observer;
import support.text.StringDecoder;

import android.widget.ProgressBar;

import app.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver implements Observer<Integer> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(Integer progress) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    Intrinsics.checkNotNullParameter(this.host, StringDecoder.decode(new byte[]{}, 89));
    ProgressBar progressBar = this.host.getBinding().progressBar;
    // A null Integer throws here rather than at intValue() below.
    Intrinsics.checkNotNullExpressionValue(progress, StringDecoder.decode(new byte[]{}, 64));
    // ProgressBar clamps out-of-range values, so 150 with a max of 100 shows a full bar.
    progressBar.setProgress(progress.intValue());
  }

  public ProgressObserver(WebViewActivity host) {
    this.host = host;
  }
}
