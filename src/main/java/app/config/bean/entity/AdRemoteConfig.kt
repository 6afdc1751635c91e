package app.config.bean.entity

import ad.config2.AdLinkConfig
import com.google.gson.annotations.SerializedName

/**
 * 远程配置中的场景开关与时间间隔
 */
class AdRemoteConfig {
    @SerializedName("startDelay")
    var startDelay: Int? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("closeOpt")
    var isCloseOpt: Boolean = false

    @SerializedName("batInterval")
    var batIntervalSeconds: Int = 60

    @SerializedName("pcInterval")
    var pcIntervalSeconds: Int = 60

    @SerializedName("batPcCheckInterval")
    var batPcCheckIntervalSeconds: Int = 120

    @SerializedName("defaultMode")
    var defaultMode: Int = 3

    @SerializedName("defaultCount")
    var defaultCount: Int = 0

    /** The remote Lottie popup: its animation, link and delay. */
    @SerializedName("lotteStyle")
    var lotteStyle: AdLinkConfig? = null
}
