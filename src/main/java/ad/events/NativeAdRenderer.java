package ad.events;

import app.catalog.model.BiAction;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

public final class NativeAdRenderer implements BiAction {

    public final NativeData nativeData;

    public NativeAdRenderer(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public final void accept(Object container, Object styleConfig) {
        nativeData.oooOOOO((ViewGroup) container, (List) styleConfig, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
