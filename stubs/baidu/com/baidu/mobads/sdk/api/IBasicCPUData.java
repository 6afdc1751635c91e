/* Stand-in for the Baidu content SDK (com.baidu.mobads.sdk.api), not served by Maven Central: called members only; a content request returns no items. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {

    interface CpuNativeStatusCB {
        void onNotifyPerformance(String eventName);

        void onPrivacyClick();

        void onPermissionShow();

        void onAdDownloadWindowShow();

        void onPermissionClose();

        void onPrivacyLpClose();

        void onAdStatusChanged(String type, int status);
    }

    String getAuthor();

    String getBaiduLogoUrl();

    String getBrandName();

    String getContentClickUrl();

    String getDesc();

    String getHotId();

    String getHotWord();

    String getImage();

    List<String> getImageUrls();

    boolean isNeedDownloadApp();

    int getScore();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getTitle();

    String getType();

    String getUpdateTime();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);
}
