/* Stand-in for the vimedia SDK's social sharing manager (com.vimedia.social), not served by Maven Central: called members only. No social app is on this machine, so no agent is supported and nothing is shared. */
package com.vimedia.social;

import android.util.Log;

import java.util.Map;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    /** Whether the social app of this type (1: WeChat) is there to share through. */
    public boolean isSupportSocialAgent(int type) {
        return false;
    }

    public void share(Map<String, String> params) {
        Log.d("SocialManager", "share " + params);
    }
}
