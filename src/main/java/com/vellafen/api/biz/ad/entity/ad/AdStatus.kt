package com.vellafen.api.biz.ad.entity.ad

/** The steps an ad reports, in the order they come; callers branch on the ordinal. */
enum class AdStatus {
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_FAILED,
    SHOW_SUCCESS,
    CLICK,
    CLOSE,
    REWARD,
    ERROR
}
