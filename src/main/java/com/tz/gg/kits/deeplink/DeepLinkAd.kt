package com.tz.gg.kits.deeplink

/** The ad positions a deep link can open: /position/id. */
enum class DeepLinkAd(val position: String) {
    PLAQUE("plaque"),
    FULL_VIDEO("fullvideo"),
    REWARD("reward")
}
