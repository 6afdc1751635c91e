/* Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), not served by Maven Central: called members only; its news widget shows no items. */
package com.bytedance.sdk.dp;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    /** Starts the SDK with its config (the JSON the app fetched); reports at once. */
    public static void init(android.content.Context context, String config, DPSdkConfig.InitListener listener) {
        listener.onInitComplete(config != null && !config.isEmpty());
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
