/*
 * Shared singleton download listener for a WebView that hands each download url to an external
 * activity, using an Intent with a decoded action and category. The intent is started from the
 * application context.
 */
package app.web.page.listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.cache.file.AppContext;
import app.util.codec.Base64DecryptKt;

public final class ExternalDownloadListener implements DownloadListener {
  public static final ExternalDownloadListener INSTANCE = new ExternalDownloadListener();

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    int var = WebViewModel.state;
    try {
      Intent intent = new Intent(Base64DecryptKt.decryptBase64(new byte[]{}, 200), Uri.parse(url));
      // Needed because the context from AppContext need not be an activity, and starting an
      // activity from a context that is not an activity requires NEW_TASK.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addCategory(Base64DecryptKt.decryptBase64(new byte[]{}, 147));
      AppContext.INSTANCE.getContext().startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
