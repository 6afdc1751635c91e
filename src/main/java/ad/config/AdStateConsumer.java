/*
 * Handles AdResult updates for a running AdActivity. Each result is logged, then dropped if the
 * activity is finishing or destroyed, and otherwise handled by its status ordinal. Ordinals 6 and
 * 7 store the result on the activity and finish it. Ordinal 3 hides the loading frame and marks
 * the params as cached. For ordinal 3 and every other unmatched status, the static
 * AdActivity.resultCallback then receives the result if one is set.
 */
package ad.config;

import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.logging2.LogHelper2;
import app.cache.file.CacheRoot;
import app.ui.binding.FrameBaseBinding;
import app.catalog.model.Action;
import app.util.codec.Base64DecryptKt;

import com.vellafen.api.biz.ad.AdActivity;

import common.codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class AdStateConsumer implements Action
{
    public final AdActivity activity;
    public final AdActivity.AdParams params;
    
    public AdStateConsumer(final AdActivity activity, final AdActivity.AdParams params) {
        this.activity = activity;
        this.params = params;
    }
    
    @Override
    public final void accept(final Object o) {
        final AdActivity activity = this.activity;
        final AdActivity.AdParams params = this.params;
        final AdResult adResult = (AdResult)o;
        final AdActivity.Companion companion = AdActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 93));
        LogHelper2.info(CacheRoot.instance, StringDecoder.decode(new byte[]{}, 29),
                Intrinsics.stringPlus(Base64DecryptKt.decryptBase64(new byte[]{}, 162), adResult), null, 4, null);
        // Prevents view changes or a second finish on an activity that is already going away; such
        // results are logged only.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Branches on enum ordinal positions, so reordering the status enum changes which
            // branch each status takes.
            switch (adResult.getStatus().ordinal()) {
                case 6:
                case 7: {
                    // Returning here skips resultCallback; the final result is left on
                    // activity.result instead.
                    activity.result = adResult;
                    activity.finish();
                    return;
                }
                case 3: {
                    ((FrameBaseBinding)activity.getBinding()).loadingFrame.setVisibility(View.GONE);
                    // Falls through to resultCallback after the break, unlike the finishing cases.
                    params.cached = true;
                    break;
                }
                default: {
                    break;
                }
            }
            final Action<AdResult<AdRequest>> resultCallback = AdActivity.resultCallback;
            if (resultCallback != null) {
                resultCallback.accept(adResult);
            }
        }
    }
}
