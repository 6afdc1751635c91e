/*
 * Adapts a NativeData into a two-argument action that takes a container and a list of views and
 * hands both to the NativeData, together with layout parameters.
 */
package ad.events;

import app.catalog.model.BiAction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

public final class NativeAdRenderer implements BiAction<ViewGroup, List<View>> {

    public final NativeData nativeData;

    public NativeAdRenderer(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public final void accept(ViewGroup container, List<View> styleConfig) {
        // The layout params fill the container in both directions.
        nativeData.oooOOOO(container, styleConfig, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
