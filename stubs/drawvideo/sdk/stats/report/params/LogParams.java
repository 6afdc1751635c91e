// Stand-in for the content SDK's report parameters (sdk.stats), which no registry serves:
// the page names a report carries, by the source the feed was opened from.
package sdk.stats.report.params;

import sdk.content.core.video.draw.model.GalleryViewModel;

public final class LogParams {
    private LogParams() {
    }

    public static String getCategoryName(int sourceType, String tabId) {
        return sourceType == 2 ? "outside" : (tabId != null ? tabId : "draw");
    }

    public static String getEnterFrom(GalleryViewModel item, int sourceType, String tabId) {
        if (item != null && item.isOutside) {
            return "click_outside";
        }
        return sourceType == 2 ? "click_outside" : "click_category";
    }

    public static String getListEntrance(int sourceType, String tabId) {
        return sourceType == 2 ? "outside" : "main_tab";
    }

    public static String getSceneType(int sourceType) {
        return sourceType == 2 ? "outside" : "feed";
    }

    public static String getComponentType(int sourceType) {
        return "draw";
    }
}
