/*
 * Keyboard action handler for the input activity. The search action submits the input, and the
 * activity closes only if onSubmit returns true.
 */
package app.hot.input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final HotInputActivity activity;

    public EditorActionListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        HotInputActivity hotInputActivity = this.activity;
        // 3 is the search IME action
        if (i != 3) {
            // Returning false for any other action lets the text view run its default handling.
            return false;
        }
        if (hotInputActivity.onSubmit()) {
            hotInputActivity.finish();
        }
        // The action counts as handled even when onSubmit returns false, and in that case the
        // activity stays open.
        return true;
    }
}
