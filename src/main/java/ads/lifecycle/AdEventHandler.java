package ads.lifecycle;

import app.catalog.model.BiAction;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

public final class AdEventHandler implements BiAction {

    public final AdSession adSession;

    public AdEventHandler(AdSession adSession) {
        this.adSession = adSession;
    }

    @Override
    public final void accept(Object adType, Object adTag) {
        adSession.onStatusChanged((AdStatus) adType, (String) adTag);
    }
}
