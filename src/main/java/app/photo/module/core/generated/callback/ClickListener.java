/*
 * Forwards each click with the fixed source id given at construction, so one handler can tell
 * which bound view was tapped.
 */
package app.photo.module.core.generated.callback;

import android.view.View;

/** A click of a bound view, handed to its binding with the view's source id. */
public final class ClickListener implements View.OnClickListener {
    final ViewStateHandler mListener;
    final int mSourceId;

    public ClickListener(ViewStateHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ViewStateHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
