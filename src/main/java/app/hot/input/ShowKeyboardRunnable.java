/*
 * Runnable that focuses the input activity's edit field and opens the soft keyboard. It fetches a
 * system service from the application context, and that service must be an InputMethodManager.
 */
package app.hot.input;

import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.cache.file.AppContext;
import app.cache.file.ImeResultReceiver;
import app.core.news.impl.databinding.HotInputBinding;
import app.util.codec.Base64DecryptKt;
import shared.codec.StringDecoder;

public final class ShowKeyboardRunnable implements Runnable {
    public final HotInputActivity activity;

    public ShowKeyboardRunnable(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void run() {
        HotInputActivity hotInputActivity = this.activity;
        View editText = ((HotInputBinding) hotInputActivity.getBinding()).inputEdit;
        Object systemService = AppContext.INSTANCE.requireApplication().getSystemService(StringDecoder.decryptAES(new byte[]{}, 154));
        // If the service is missing, run ends in a NullPointerException rather than returning
        // quietly.
        if (systemService != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            // The focusable flags are set before requestFocus because a view that cannot take
            // focus ignores the request, which would leave the keyboard without a target.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // new Handler() binds to the calling thread's Looper, so run must execute on a thread
            // that has one, such as the main thread.
            ResultReceiver imeResultReceiver = new ImeResultReceiver(new Handler());
            inputMethodManager.showSoftInput(editText, 0, imeResultReceiver);
            inputMethodManager.toggleSoftInput(2, 1);
            return;
        }
        throw new NullPointerException(Base64DecryptKt.decryptBase64(new byte[]{}, 24));
    }
}
