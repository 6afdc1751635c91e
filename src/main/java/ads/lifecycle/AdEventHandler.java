/*
 * Adapts a BaseAd's dispatch method to an untyped two-argument action.
 */
package ads.lifecycle;

import app.catalog.model.BiAction;

import ad.manager.callback.BaseAd;
import com.vellafen.apiimpl.ad.entity.AdStatus;

public final class AdEventHandler implements BiAction {

    public final BaseAd adSession;

    public AdEventHandler(BaseAd adSession) {
        this.adSession = adSession;
    }

    @Override
    public final void accept(Object adType, Object adTag) {
        // The arguments must be an AdStatus and then a String; other types throw
        // ClassCastException.
        adSession.dispatch((AdStatus) adType, (String) adTag);
    }
}
