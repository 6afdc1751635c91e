/* Stand-in for the vimedia ad SDK (com.vimedia.ad.nat.NativeData), not served by Maven Central: called members only.
 * The native content of one item: texts, no images, and a plain placeholder view (a rewarded video's and an interstitial's
 * have a close button);
 * registered views report clicks. */
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;

import java.util.List;

public class NativeData {
    public List<String> mImageList;
    public String mIconUrl;
    public Bitmap mLogoBitmap;
    private final ADParam param;

    public NativeData(ADParam param) {
        this.param = param;
    }

    /** Title. */
    public String ooOoo0oo() { return "Ad"; }

    /** Description. */
    public String o0000oO0() { return "Ad " + param.getId(); }

    /** Button text. */
    public String oO0ooooo() { return null; }

    public String getRenderType() { return "msg"; }

    /** The media view: a plain placeholder; a click on it is an ad click. */
    public View oo00OooO() {
        TextView placeholder = new TextView(com.vimedia.ad.common.ADManager.getInstance().getContext());
        placeholder.setText(o0000oO0());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setMinimumHeight(100);
        placeholder.setOnClickListener(v -> param.onClicked());
        if (!param.isRewardedVideo() && !"plaque".equals(param.getType())) return placeholder;
        // a rewarded video or an interstitial ("plaque") shows over the screen with its own close button
        FrameLayout frame = new FrameLayout(placeholder.getContext());
        frame.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(placeholder.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> param.setStatusClosed());
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    /** Registers the views of the container whose clicks count as ad clicks. */
    public void oooOOOO(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        container.setOnClickListener(v -> param.onClicked());
        if (clickViews != null) {
            for (View view : clickViews) view.setOnClickListener(v -> param.onClicked());
        }
    }
}
