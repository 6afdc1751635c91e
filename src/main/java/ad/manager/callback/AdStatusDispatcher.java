/*
 * Forwards one AdStatus, fixed at construction, with its placement id to a BaseAd's dispatch
 * method when accepted. Once-only filtering keeps its state in flags read from the BaseAd, not in
 * this object.
 */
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
        // Load start/end and failures are always forwarded; every other status is forwarded only once.
        switch (status.ordinal()) {
            case 1:
            case 2:
                listener.dispatch(status, placementId);
                break;
            case 3:
                // compareAndSet from false to true succeeds for exactly one caller, so only the
                // first such status is dispatched, even across threads.
                if (listener.getLoadedFlag().compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 5:
                if (listener.getShownFlag().compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 6:
                if (listener.getClickedFlag().compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 7:
                if (listener.getRewardedFlag().compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 9:
            case 10:
                // Ordinals 9 and 10 share the closed flag: once either has been dispatched, the
                // other is dropped too.
                if (listener.getClosedFlag().compareAndSet(false, true)) {
                    listener.dispatch(status, placementId);
                }
                break;
            case 4:
            case 8:
            case 11:
                // The failed flag is set before dispatch and without a check, so every failure is
                // still forwarded.
                listener.getFailedFlag().set(true);
                listener.dispatch(status, placementId);
                break;
            default:
                break;
        }
    }
}
