/* Stand-in for the Baidu content SDK (com.baidu.mobads.sdk.api), not served by Maven Central: called members only; a content request returns no items. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    public final Map<String, String> extras;

    CPUAdRequest(Map<String, String> extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            extras.put("downloadAppConfirmPolicy", String.valueOf(policy));
            return this;
        }

        public Builder setCustomUserId(String userId) {
            extras.put("customUserId", userId);
            return this;
        }

        public Builder setListScene(int scene) {
            extras.put("listScene", String.valueOf(scene));
            return this;
        }

        public Builder setKeyWords(String words) {
            extras.put("keyWords", words);
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            extras.put("lpFontSize", size.name());
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(new HashMap<>(extras));
        }
    }
}
