package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告状态 (callers dispatch on the ordinal: 3 loaded, 4 error, 6 shown, 7 closed)
 */
enum class AdStatus {
    NORMAL,
    LOADING,
    LOAD_END,
    LOAD_SUCCESS,
    ERROR,
    CLICK,
    SHOW_SUCCESS,
    CLOSE,
    REWARD,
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
