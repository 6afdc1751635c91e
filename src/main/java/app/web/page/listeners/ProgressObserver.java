package app.web.page.listeners;

import support.lifecycle.Observer;
import support.text.StringDecoder;

import android.widget.ProgressBar;

import app.webview.WebViewActivity;

import runtime.checks.internal.Checks;

public final class ProgressObserver implements Observer<Integer> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(Integer progress) {
    WebViewActivity.Launcher companion = WebViewActivity.companion;
    Checks.checkParameterNotNull(this.host, StringDecoder.decode(new byte[]{}, 89));
    ProgressBar progressBar = this.host.getBinding().progressBar;
    Checks.checkValueNotNull(progress, StringDecoder.decode(new byte[]{}, 64));
    progressBar.setProgress(progress.intValue());
  }

  public ProgressObserver(WebViewActivity host) {
    this.host = host;
  }
}
