/*
 * Button handler that closes the screen hosting the fragment by finishing its activity.
 */
package app.hot.input;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final HotInputFragment fragment;

    public CloseClickListener(HotInputFragment hotInputFragment) {
        this.fragment = hotInputFragment;
    }

    @Override
    public final void onClick(View view) {
        HotInputFragment hotInputFragment = this.fragment;
        Activity activity = hotInputFragment.getActivity();
        // getActivity returns null once the fragment is detached, so a click at that point does
        // nothing instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }
}
