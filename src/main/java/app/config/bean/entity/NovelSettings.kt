package app.config.bean.entity

import com.google.gson.annotations.SerializedName

/**
 * 小说/内容配置 (novCfg)
 */
class NovelSettings {
    @SerializedName("sdkType")
    var sdkType: String = ""

    /** 未指定内容 SDK 时使用默认 */
    fun isSdkTypeDefault(): Boolean = sdkType.isEmpty()
}
