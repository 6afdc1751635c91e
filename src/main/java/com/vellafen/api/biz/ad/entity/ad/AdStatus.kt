package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告状态 (callers dispatch on the ordinal: 2 load ended, 3 shown, 4 clicked, 5 rewarded, 6 closed, 7 failed)
 */
enum class AdStatus {
    NORMAL,
    LOADING,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    LOAD_SUCCESS,
    SHOW_FAILED,
    AD_LOAD_FAIL,
    AD_SHOW_FAIL,
    AD_LOAD_FAIL_NO_AD_VIEW_GROUP;

    companion object {
        @JvmField val PRELOADED = LOAD_SUCCESS
        @JvmField val FAILED = ERROR
        @JvmField val SHOW = SHOW_SUCCESS
        @JvmField val DISPLAY = SHOW_SUCCESS
        @JvmField val CLOSED = CLOSE
        @JvmField val REWARED = REWARD
        @JvmField val PLAYED = REWARD
    }
}
