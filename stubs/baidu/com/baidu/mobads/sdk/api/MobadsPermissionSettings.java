/* Stand-in for the Baidu content SDK (com.baidu.mobads.sdk.api), not served by Maven Central: called members only; a content request returns no items. */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    /**
     * Only stored here, while the Baidu SDK applies them.
     */
    private static boolean readDeviceId;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
