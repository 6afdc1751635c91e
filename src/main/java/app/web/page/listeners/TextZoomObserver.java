/*
 * Each time the observed config response changes, applies the user's font size level to the host
 * WebView as a text zoom percentage. The response's content is not read, so any emission triggers
 * the same work.
 */
package app.web.page.listeners;

import androidx.lifecycle.Observer;
import app.settings.FontSettings;
import support.text.StringDecoder;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import app.catalog.model.CpuResponse;
import app.ui.components.AppConfig;
import app.webview.WebViewActivity;
import app.util.codec.Base64DecryptKt;

import kotlin.jvm.internal.Intrinsics;

public final class TextZoomObserver implements Observer<CpuResponse<AppConfig>> {
  public final WebViewActivity host;

  @Override
  public final void onChanged(CpuResponse<AppConfig> codedValue) {
    WebViewActivity.Launcher companion = WebViewActivity.Launcher;
    Intrinsics.checkNotNullParameter(this.host, StringDecoder.decode(new byte[]{}, 164));
    
    int textSizeOption = FontSettings.current().level();
    // Level 1 maps to 120 and level 2 to 140; level 0 and any other value keep the default of 100.
    int textZoom = 100;
    if (textSizeOption == 1) {
      textZoom = 120;
    } else if (textSizeOption == 2) {
      textZoom = 140;
    }

    WebViewModel viewModel = (WebViewModel)this.host.getViewModel();
    WebView webView = this.host.getBinding().webView;
    Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.decode(new byte[]{}, 18));
    // Fails fast only if the view model is null; the view model is not otherwise used here.
    Objects.requireNonNull(viewModel);
    Intrinsics.checkNotNullParameter(webView, Base64DecryptKt.decryptBase64(new byte[]{}, 170));
    WebSettings settings = webView.getSettings();
    Intrinsics.checkNotNullExpressionValue(settings, StringDecoder.decode(new byte[]{}, 255));
    // setTextZoom takes a percentage, so 140 renders text at 1.4 times its normal size.
    settings.setTextZoom(textZoom);
  }

  public TextZoomObserver(WebViewActivity host) {
    this.host = host;
  }
}
