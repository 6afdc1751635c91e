/* Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), not served by Maven Central: called members only; its news widget shows no items. */
package com.bytedance.sdk.dp;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
