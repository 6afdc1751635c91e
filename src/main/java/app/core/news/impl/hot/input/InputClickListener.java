/*
 * A click handler tied to one activity: it calls onSubmit and finishes the activity only when that
 * returns true, so a rejected word leaves the input open.
 */
package app.core.news.impl.hot.input;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

/** The hot-word input's search button: submits the word as the search key does. */
public final class InputClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public InputClickListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.onSubmit()) {
            this.activity.finish();
        }
    }
}
