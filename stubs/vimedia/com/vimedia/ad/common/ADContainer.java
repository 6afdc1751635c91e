/* Stand-in for the vimedia ad SDK's ad container (com.vimedia.ad.common), not served by Maven Central: called members only. */
package com.vimedia.ad.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ADContainer {
    void addADView(View view, String positionName);

    Activity getActivity();

    ViewGroup getParent();
}
