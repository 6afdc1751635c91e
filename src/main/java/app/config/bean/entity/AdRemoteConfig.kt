/*
 * A Gson-mapped remote-config entity in which each field reads the JSON key named in its
 * SerializedName. A key missing from the JSON leaves the field at its Kotlin initialiser: 60 for
 * batIntervalSeconds and pcIntervalSeconds, 120 for the check interval, 3 for defaultMode,
 * otherwise zero, false or null. The four ROM switch strings are private and are read only through
 * their accessor methods.
 */
package app.config.bean.entity

import ad.config2.AdLinkConfig
import com.google.gson.annotations.SerializedName

/**
 * 远程配置中的场景开关与时间间隔
 */
class AdRemoteConfig {
    @SerializedName("startDelay")
    var startDelay: Int? = null

    @SerializedName("startTime")
    var startTime: String? = null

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

    /**
     * Zero when the JSON does not give defaultCount.
     */
    @SerializedName("defaultCount")
    var defaultCount: Int = 0

    /** The remote Lottie popup: its animation, link and delay. */
    @SerializedName("lotteStyle")
    var lotteStyle: AdLinkConfig? = null

    @SerializedName("pollDelay")
    var pollDelay: Long? = null

    @SerializedName("maxCount")
    var maxCount: Int? = null

    @SerializedName("trackPath")
    var trackPath: String? = null

    // Per ROM: one '0'/'1' character per range of Android versions.
    @SerializedName("romSwitch1")
    private var primaryRom: String? = null

    @SerializedName("romSwitch2")
    private var secondaryRom: String? = null

    @SerializedName("romSwitch3")
    private var tertiaryRom: String? = null

    @SerializedName("romSwitch4")
    private var quaternaryRom: String? = null

    /**
     * Returns null when the JSON had no romSwitch1 key; the other three accessors behave the same
     * for their keys.
     */
    fun primaryRomSwitches(): String? = primaryRom

    fun secondaryRomSwitches(): String? = secondaryRom

    fun tertiaryRomSwitches(): String? = tertiaryRom

    fun quaternaryRomSwitches(): String? = quaternaryRom
}
