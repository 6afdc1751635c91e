/* Stand-in for the Baidu content SDK (com.baidu.mobads.sdk.api), not served by Maven Central: called members only; a content request returns no items. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
