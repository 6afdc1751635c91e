/* Stand-in for the Baidu content SDK (com.baidu.mobads.sdk.api), not served by Maven Central: called members only; a content request returns no items. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String reason, int code);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener callBack);

        void onDisLikeAdClick(int code, String message);
    }

    public interface DataPostBackListener {
    }

    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /** Answers on the main thread, as the SDK does, with an empty page. */
    public void loadAd(int page, int channelId, boolean showAd) {
        // The page, channel and showAd arguments are ignored, unlike the Baidu SDK, which loads
        // that channel's page of content.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new ArrayList<>()));
    }
}
