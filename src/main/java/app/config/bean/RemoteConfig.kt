/*
 * A Gson model of the remote configuration. Four fields are annotated with single-letter FieldKey
 * names, and four use SerializedName. Every field is nullable and starts as null.
 */
package app.config.bean

import ad.config2.AdConfig
import app.config.bean.entity.AdRemoteConfig
import ad.config2.AdSettings
import ad.config2.FieldKey
import app.config.bean.entity.NovelSettings
import ad.config2.ResultGroup
import ad.config2.TabConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

/**
 * 远程配置类
 */
class RemoteConfig {

    @FieldKey("a")
    var cacheConfig: AdConfig? = null

    @FieldKey("b")
    var tagList: AdRemoteConfig? = null

    @FieldKey("c")
    var paramMap: TabConfig? = null

    @FieldKey("d")
    var adConfig: ResultGroup? = null

    @SerializedName("msgCfg")
    var msgConfig: AdSettings? = null

    @SerializedName("params")
    var params: Map<String, String>? = null

    @SerializedName("winMsg")
    var winMsgs: List<WinMsg>? = null

    @SerializedName("novCfg")
    var novConfig: NovelSettings? = null

    /** The per-ROM feature switches, kept with the scene switches. */
    fun featureSwitches(): AdRemoteConfig? = tagList

    /**
     * True if any of tagList, paramMap, params or cacheConfig is set. A config holding only
     * adConfig, msgConfig, winMsgs or novConfig reports false.
     */
    fun hasConfig() = tagList != null ||
            paramMap != null ||
            params != null ||
            cacheConfig != null
}
