package ad.manager.callback;

import app.catalog.model.Action;

import com.vellafen.apiimpl.ad.entity.AdStatus;

public final class AdStatusDispatcher implements Action {

    public final AdStatus status;
    public final BaseAd listener;
    public final String placementId;

    public AdStatusDispatcher(AdStatus status, BaseAd listener, String placementId) {
        this.status = status;
        this.listener = listener;
        this.placementId = placementId;
    }

    @Override
    public final void accept(Object isAdClick) {
        // Errors are always forwarded; every other status is forwarded only once.
        switch (status.ordinal()) {
            case 1:
                if (listener.impressionSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 2:
                if (listener.clickSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 3:
            case 9:
                if (listener.skipSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 4:
                if (listener.rewardSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 5:
            case 10:
                if (listener.completeSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 6:
                listener.errorFlag.set(true);
                listener.dispatch(status, placementId);
                break;
            case 7:
                if (listener.closeSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 8:
                if (listener.finishSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 11:
                if (listener.dismissSent.compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            default:
                break;
        }
    }
}
