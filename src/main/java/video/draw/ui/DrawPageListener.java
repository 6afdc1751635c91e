/*
 * Implements the DrawItemView callback for one DrawVideoFragment by reading and writing that
 * fragment's public fields directly. It shows the guide dialog, starts an image observer the first
 * time the draw page appears, classifies gallery items by video type, swaps refreshed ad data into
 * the adapter by ad id, and sends a first-play log event. The fragment's reported flag limits
 * reportVideoPlay to one pass while it stays true. scrollToNext moves the pager only when no
 * attached holder, pending ad load, open dialog or destroyed state blocks it.
 */
package video.draw.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import sdk.content.core.video.draw.config.AdItem;
import sdk.content.core.video.draw.dialog.BooleanResultCallback;
import sdk.content.core.video.draw.log.EventLog;
import sdk.content.core.video.draw.model.AdData;
import sdk.content.core.video.draw.model.GalleryViewModel;
import sdk.content.core.video.draw.settings.DrawSettings;
import sdk.content.core.video.widget.view.ImageObserver;
import sdk.stats.report.params.LogParams;

public class DrawPageListener implements DrawItemView.Callback {

    public final DrawVideoFragment videoPage;

    public DrawPageListener(DrawVideoFragment page) {
        videoPage = page;
    }

    @Override
    public void showGuideDialog(View view, GalleryViewModel galleryViewModel) {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated calls while it is visible do nothing.
        if (videoPage.guideDialog == null || !videoPage.guideDialog.isShowing()) {
            videoPage.guideDialog = new BooleanResultCallback(videoPage.getHostActivity());
            videoPage.guideDialog.listener = new GuideListener(this);
            // The close button is hidden when sourceType is 2, and the report option appears only
            // for a non-null view model.
            videoPage.guideDialog.setCloseVisible(videoPage.sourceType != 2);
            videoPage.guideDialog.setReportVisible(galleryViewModel != null);
            videoPage.guideDialog.show();
        }
    }

    @Override
    public void onVideoPageShown() {
        // Set before any check, so it becomes true even when the guide logic below is skipped.
        videoPage.videoPageShown = true;
        if (videoPage.viewPager != null && videoPage.viewPager.getCurrentItem() == 0 && videoPage.isDrawEnabled()) {
            // Double-checked lazy creation of the shared DrawSettings instance, locked on the
            // class so concurrent callers create it once.
            if (DrawSettings.instance == null) {
                synchronized (DrawSettings.class) {
                    if (DrawSettings.instance == null) {
                        DrawSettings.instance = new DrawSettings();
                    }
                }
            }
            DrawSettings settings = DrawSettings.instance;
            // 只在第一次展示时显示引导
            boolean hasDrawVideo = settings.hasDrawVideo;
            if (!hasDrawVideo) {
                settings.hasDrawVideo = true;
                settings.prefs.preferences.edit().putBoolean("has_draw_video", true).apply();
            }

            if (hasDrawVideo) {
                return;
            }

            // A null drawParams allows the guide, but mIsShowGuide false stops it; the flag above
            // is already saved, so the guide is not offered again later.
            if (videoPage.drawParams != null && !videoPage.drawParams.mIsShowGuide) {
                return;
            }

            try {
                // Created once per fragment; any Throwable while building or attaching it is
                // swallowed.
                if (videoPage.imageObserver == null) {
                    videoPage.imageObserver = new ImageObserver(videoPage.getAppContext());
                    videoPage.imageObserver.setListener(new ObserverListener(this));
                    videoPage.imageObserver.setAttached(true, (ViewGroup) videoPage.contentView);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Only ads get a specific type; the checks run in order isOutside, cachedItems, preloadItem
     * (compared by reference), outsideItems, else online_video. An ad that is both cached and the
     * preload item yields cache_video because that check returns first.
     */
    @Override
    public String getVideoType(GalleryViewModel item) {
        String videoType = "other";
        if (item.isAd()) {
            videoType = "online_video";
            if (item.isOutside) {
                videoType = "outside_video";
            } else {
                if (videoPage.cachedItems.contains(item)) {
                    videoType = "cache_video";
                    return videoType;
                }

                if (videoPage.preloadItem == item) {
                    videoType = "preload_video";
                    return videoType;
                }

                if (videoPage.outsideItems != null && videoPage.outsideItems.contains(item)) {
                    videoType = "outside_video";
                }
            }
        }
        return videoType;
    }

    @Override
    public Context getContext() {
        // Falls back to the application context when no host activity is available.
        if (videoPage.getHostActivity() == null) {
            return videoPage.getAppContext();
        }
        return videoPage.getHostActivity();
    }

    @Override
    public void updateItemData(AdData item) {
        // Scans the adapter positions and replaces adItem in the first view model whose adId
        // matches; an empty incoming adId matches nothing, and any Throwable during the scan is
        // ignored.
        try {
            if (videoPage.adapter != null) {
                int count = videoPage.adapter.getCount();
                for (int i = 0; i < count; ++i) {
                    Object oldItem = videoPage.adapter.getItemAt(i);
                    // 用相同 id 的新数据替换旧的广告数据
                    if (oldItem instanceof GalleryViewModel) {
                        GalleryViewModel model = (GalleryViewModel) oldItem;
                        if (model.adItem != null && !TextUtils.isEmpty(item.adId)
                                && item.adId.equals(model.adItem.adId)) {
                            model.adItem = item;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void reportVideoPlay(Object item) {
        if (videoPage.reported) {
            return;
        }

        // Logs only while the pager is on its first page and a start time is recorded; a start of
        // 1000 ms and a current time of 3500 ms give a duration of 2500.
        if (videoPage.viewPager.getCurrentItem() == 0 && videoPage.drawStartTime > 0) {
            long duration = System.currentTimeMillis() - videoPage.drawStartTime;

            String videoType = "other";
            if (item instanceof GalleryViewModel) {
                videoType = getVideoType((GalleryViewModel) item);
            }

            // Stays the literal string null unless the type is cache_video.
            String cachePlayReason = "null";
            if ("cache_video".equals(videoType)) {
                cachePlayReason = videoPage.cachePlayReason;
            }

            Map extras = videoPage.paramsHolder != null
                    ? videoPage.paramsHolder.extras : null;

            // A null item logs nothing but still uses up the one-shot below.
            if (item != null) {
                GalleryViewModel galleryViewModel = item instanceof GalleryViewModel
                        ? (GalleryViewModel) item : null;
                String categoryName = LogParams.getCategoryName(
                        videoPage.sourceType, videoPage.tabId);
                String eventName = "detail";
                String eventPage = LogParams.getEnterFrom(
                        galleryViewModel, videoPage.sourceType, videoPage.tabId);
                String listEntrance = LogParams.getListEntrance(videoPage.sourceType, videoPage.tabId);
                // Non-gallery items stay ads; for gallery items live takes precedence, then any
                // non-ad item becomes video.
                String feedType = "ads";
                boolean isGallery = item instanceof GalleryViewModel;
                if (isGallery) {
                    GalleryViewModel g = (GalleryViewModel) item;
                    if (g.isLive()) {
                        feedType = "live";
                    } else if (!g.isAdItem()) {
                        feedType = "video";
                    }
                }

                EventLog baseData = new EventLog(videoPage.logTag, "video_play_draw_first",
                        videoPage.logSource, extras);
                baseData.putLong("group_id", isGallery ? ((GalleryViewModel) item).groupId : 0);
                baseData.putLong("item_id", isGallery ? ((GalleryViewModel) item).itemId : 0);
                baseData.putString("feed_type", feedType);
                baseData.putInt("group_source", isGallery ? ((GalleryViewModel) item).groupSource : 0);
                baseData.putString("category_name", categoryName);
                baseData.putString("enter_from", eventPage);
                baseData.putString("position", eventName);
                baseData.putLong("duration", duration);
                baseData.putString("list_entrance", listEntrance);
                baseData.putString("video_play_type", videoType);
                baseData.putString("cache_play_reason", cachePlayReason);
                baseData.putString("scene_type",
                        LogParams.getSceneType(videoPage.sourceType));
                baseData.putString("component_type",
                        LogParams.getComponentType(videoPage.sourceType));
                if (isGallery) {
                    baseData.putString("category_server",
                            ((GalleryViewModel) item).categoryServer);
                }
                baseData.send();
            }
        }
        // Runs whether or not an event was sent, so after the first call every later call returns
        // at the top while reported stays true.
        videoPage.drawStartTime = -1L;
        videoPage.reported = true;
    }

    public void scrollToNext(boolean isScroll) {
        // pageHolder is set by ItemAttachListener while a DrawItemHolder is attached; scrolling
        // also waits on pending ad loading, a showing guide dialog or destruction.
        if (videoPage.pageHolder != null) {
            return;
        }
        if (videoPage.loadingHolder != null && videoPage.pendingAdLoading) {
            return;
        }
        if (videoPage.guideDialog != null && videoPage.guideDialog.isShowing()) {
            return;
        }
        if (videoPage.destroyed) {
            return;
        }
        // Advances when asked to or when the ad config videoMode is 1, and never past the last
        // page: with 5 pages and current index 4, 4 + 1 < 5 fails and nothing moves.
        if (isScroll || (AdItem.getInstance().config.videoMode == 1)) {
            if (videoPage.viewPager != null && videoPage.viewPager.getAdapter() != null) {
                int totalCount = videoPage.viewPager.getAdapter().getCount();
                int currentItem = videoPage.viewPager.getCurrentItem();
                if (currentItem + 1 < totalCount) {
                    videoPage.viewPager.setCurrentItem(currentItem + 1, true);
                }
            }
        }
    }
}
