/*
 * Save button handler for the input activity. It stores the typed text as the widget title,
 * triggers a widget update and then closes the activity.
 */
package app.hot.input;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.core.news.impl.databinding.HotInputBinding;
import app.widget.updater.WidgetUpdater;

public final class SaveClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public SaveClickListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        // The field text is used as it stands, so an empty field stores an empty title.
        String obj = ((HotInputBinding) hotInputActivity.getBinding()).inputEdit.getText().toString();
        HotWidgetProvider.Companion.setTitle(obj);
        // The title is stored before update is called, and the activity finishes only after both
        // steps.
        WidgetUpdater.instance.update();
        hotInputActivity.finish();
    }
}
