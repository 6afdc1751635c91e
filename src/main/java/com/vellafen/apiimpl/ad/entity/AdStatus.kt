package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus

/**
 * SDK 侧的广告状态; [toApiStatus] 转为对外的状态
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOAD_END,
    LOAD_SUCCESS,
    LOAD_FAILED,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    SHOW_FAILED,
    CLOSE,
    V_CLOSE,
    ERROR,
    V_OPEN;

    fun toApiStatus(): ApiStatus? = when (this) {
        NORMAL -> ApiStatus.NORMAL
        LOAD_START -> ApiStatus.LOADING
        LOAD_END -> ApiStatus.LOAD_END
        LOAD_SUCCESS -> ApiStatus.LOAD_SUCCESS
        LOAD_FAILED, ERROR -> ApiStatus.ERROR
        SHOW_SUCCESS -> ApiStatus.SHOW_SUCCESS
        CLICK -> ApiStatus.CLICK
        REWARD -> ApiStatus.REWARD
        SHOW_FAILED -> ApiStatus.SHOW_FAILED
        CLOSE, V_CLOSE -> ApiStatus.CLOSE
        V_OPEN -> null
    }
}
