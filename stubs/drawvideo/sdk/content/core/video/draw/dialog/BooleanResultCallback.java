// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the guide dialog of the feed, answering yes or no to its listener.
package sdk.content.core.video.draw.dialog;

import android.app.Dialog;
import android.content.Context;

public class BooleanResultCallback extends Dialog {
    public interface Listener {
        void onResult(boolean result);
    }

    public Listener listener;
    public boolean closeVisible = true;
    public boolean reportVisible = true;

    public BooleanResultCallback(Context context) {
        super(context);
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onResult(false);
            }
        });
    }

    public void setCloseVisible(boolean visible) {
        closeVisible = visible;
    }

    public void setReportVisible(boolean visible) {
        reportVisible = visible;
    }

    public void answer(boolean result) {
        dismiss();
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
