package app.hot.input;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.databinding.ActivityHotInputBinding;
import app.widget.updater.WidgetUpdater;

public final class SaveClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public SaveClickListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        String obj = ((ActivityHotInputBinding) hotInputActivity.getBinding()).inputEdit.getText().toString();
        HotWidgetProvider.companion.saveText(obj);
        WidgetUpdater.instance.update();
        hotInputActivity.finish();
    }
}
