/* Stand-in for the vimedia ad SDK (com.vimedia.ad.common.ADParam), not served by Maven Central: called members only.
 * One ad item of a position: its ids, its status and the events the SDK reports for it to its listener. */
package com.vimedia.ad.common;

import java.util.HashMap;
import java.util.Map;

public class ADParam {
    public static final int ADItemStaus_Loading = 0;
    public static final int ADItemStaus_LoadFail = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadUnknow = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    /** What the SDK reports for an item after it loaded. */
    public interface Listener {
        void onShow(ADParam param);

        void onClick(ADParam param);

        void onClose(ADParam param);

        void onReward(ADParam param);
    }

    private static int nextId = 1;

    private final int id;
    private final String type;
    private String positionName;
    private final String platformName;
    private final String strategyName;
    private final int ecpm;
    private final Map<String, Object> params = new HashMap<>();
    private final Map<String, String> extraMap = new HashMap<>();
    private ADError loadError;
    private int status = ADItemStaus_Loading;
    private int lockStatus;
    private Listener listener;

    ADParam(String positionName, String type, String platformName, String strategyName, int ecpm) {
        synchronized (ADParam.class) {
            this.id = nextId++;
        }
        this.positionName = positionName;
        this.type = type;
        this.platformName = platformName;
        this.strategyName = strategyName;
        this.ecpm = ecpm;
    }

    public int getId() { return id; }

    public String getType() { return type; }

    public String getPositionName() { return positionName; }

    public void setPositionName(String positionName) { this.positionName = positionName; }

    public String getPlatformName() { return platformName; }

    public String getStrategyName() { return strategyName; }

    public int getEcpm() { return ecpm; }

    public Map<String, Object> getParams() { return params; }

    public Map<String, String> getExtraMap() { return extraMap; }

    public ADError getLoadError() { return loadError; }

    public int getStatus() { return status; }

    public int getLockStatus() { return lockStatus; }

    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }

    public void setExtraInfo(String key, String value) { extraMap.put(key, value); }

    public void setListener(Listener listener) { this.listener = listener; }

    void setLoadFailed(ADError error) {
        loadError = error;
        changeStatus(ADItemStaus_LoadFail);
    }

    public void setStatusLoadSuccess() { changeStatus(ADItemStaus_LoadSuccess); }

    public void setStatusOpened() { changeStatus(ADItemStaus_Opened); }

    /** Closes the item: a shown rewarded video reports its reward, then a shown item its close, once. */
    public void setStatusClosed() {
        boolean wasOpen = status == ADItemStaus_Opened;
        changeStatus(ADItemStaus_Closed);
        if (wasOpen && listener != null) {
            if (isRewardedVideo()) listener.onReward(this);
            listener.onClose(this);
        }
    }

    /** An item of a "video" position is a rewarded video. */
    public boolean isRewardedVideo() {
        return "video".equals(type);
    }

    /** The app drew the item itself. */
    public void onSelfShow() {
        changeStatus(ADItemStaus_Opening);
    }

    /** The item is on screen: reported to the listener once. */
    public void onADShow() {
        if (status == ADItemStaus_Opened || status == ADItemStaus_Closed) return;
        changeStatus(ADItemStaus_Opened);
        if (listener != null) listener.onShow(this);
    }

    /** A click on one of the item's views. */
    public void onClicked() {
        if (listener != null) listener.onClick(this);
    }

    private void changeStatus(int newStatus) {
        status = newStatus;
        ADManager.getInstance().reportStatus(this, newStatus);
    }
}
