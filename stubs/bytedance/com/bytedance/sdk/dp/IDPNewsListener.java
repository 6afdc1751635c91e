/* Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), not served by Maven Central: called members only; its news widget shows no items. */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> params) {
    }

    public void onDPNewsDetailEnter(Map<String, Object> params) {
    }

    public void onDPNewsDetailExit(Map<String, Object> params) {
    }

    public void onDPNewsItemClick(Map<String, Object> params) {
    }
}
