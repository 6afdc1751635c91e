/*
 * A Gson-mapped content-SDK settings entity, filled from the JSON keys named in each
 * SerializedName. Absent keys keep their initialisers, such as an empty sdkType and a
 * newsAdInterval of 3. The two sdkType checks differ only for whitespace: for "  ",
 * isSdkTypeDefault is false but isSdkTypeEmpty is true.
 */
package app.config.bean.entity

import app.ui.components.AppConfig
import com.google.gson.annotations.SerializedName

/**
 * 小说/内容配置 (novCfg)
 */
class NovelSettings {
    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appId")
    var appId: String? = null

    @SerializedName("partner")
    var partner: String? = null

    @SerializedName("secureKey")
    var secureKey: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("adAppId")
    var adAppId: String? = null

    @SerializedName("adCodeId")
    var adCodeId: String? = null

    @SerializedName("drawCodeId")
    var drawCodeId: String? = null

    @SerializedName("extra")
    var extra: String? = null

    @SerializedName("baiduSdk")
    var baiduSdk: AppConfig.AppId? = null

    /**
     * Defaults to false, so news ads stay off unless the JSON turns them on.
     */
    @SerializedName("isUseNewsAd")
    var isUseNewsAd: Boolean = false

    @SerializedName("newsFirstAd")
    var newsFirstAd: Int = 1

    @SerializedName("newsAdInterval")
    var newsAdInterval: Int = 3

    @SerializedName("newsFont")
    var newsFont: Int = 1

    /** 未指定内容 SDK 时使用默认 */
    fun isSdkTypeDefault(): Boolean = sdkType.isEmpty()

    fun isSdkTypeEmpty(): Boolean = sdkType.isBlank()
}
