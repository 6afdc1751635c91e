package app.core.news.impl.hot.input;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class InputClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public InputClickListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        if (hotInputActivity.onSubmit()) {
            hotInputActivity.finish();
        }
    }
}
