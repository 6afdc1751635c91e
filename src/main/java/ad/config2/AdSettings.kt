/*
 * Holds ad settings that Gson maps from JSON keys. Numeric settings are kept as strings and parsed
 * only when read, and each getter falls back to a default if parsing fails. sdkType is the only
 * field with a public setter, and it decides the results of isFirstSdkType and isSecondSdkType.
 */
package ad.config2

import app.strings.StringDecoder
import app.ui.components.AppConfig.AppId as BaiduAppId
import app.ui.components.AppConfig.AppIdKey as TtAppId
import app.util.codec.decryptBase64
import com.google.gson.annotations.SerializedName

class AdSettings {
    @SerializedName("baidu")
    private var baiduSdk: BaiduAppId? = null

    @SerializedName("useNewsAd")
    private var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 56)

    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = decryptBase64(byteArrayOf(), 18)

    @FieldKey("t1")
    private var textPart: String = ""

    @FieldKey("s1")
    private var splashPart: String = ""

    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = decryptBase64(byteArrayOf(), 97)

    @SerializedName("newsFont")
    private var newsFont: String = StringDecoder.decode(byteArrayOf(), 127)

    @SerializedName("related_msg")
    private var relatedMsg: String = ""

    @SerializedName("video_back")
    private var videoBack: String = ""

    @SerializedName("tt")
    private var ttSdk: TtAppId? = null

    @SerializedName("video_base")
    private var videoBase: String = ""

    @SerializedName("sdkType")
    private var sdkType: String = ""

    @SerializedName("appid")
    private var appId: String = ""

    @SerializedName("code")
    private var code: String = ""

    @SerializedName("appkey")
    private var appKey: String = ""

    @SerializedName("list_msg")
    private var listMsg: String = ""

    fun getBaiduSdk(): BaiduAppId? = baiduSdk

    /**
     * The string is parsed on every call. For example, "5" gives 5, while "5s" or "" gives 3.
     */
    fun getNewsAdInterval(): Int {
        val value = newsAdInterval.toIntOrNull()
        return value ?: 3
    }

    /**
     * Only a value that parses to the integer 1 gives true, so "01" is also true. Unparsable text
     * becomes 0 and gives false.
     */
    fun isUseNewsAd(): Boolean {
        val intFlag = useNewsAd.toIntOrNull()
        return (intFlag ?: 0) == 1
    }

    /**
     * Exact match against a decoded constant. Calling setSdkType changes the result.
     */
    fun isFirstSdkType(): Boolean = sdkType == decryptBase64(byteArrayOf(), 162)

    /**
     * Falls back to 1 when the text is not an integer.
     */
    fun getNewsFirstAd(): Int {
        val firstAd = newsFirstAd.toIntOrNull()
        return firstAd ?: 1
    }

    /**
     * Falls back to 1 when the text is not an integer.
     */
    fun getNewsFont(): Int {
        val font = newsFont.toIntOrNull()
        return font ?: 1
    }

    fun getSplashPart(): String = splashPart

    fun getRelatedMsg(): String = relatedMsg

    fun getVideoBack(): String = videoBack

    fun getVideoBase(): String = videoBase

    fun getTextPart(): String = textPart

    fun getSdkType(): String = sdkType

    /**
     * Replaces the mapped value and affects isFirstSdkType and isSecondSdkType from then on.
     */
    fun setSdkType(sdkType: String) {
        this.sdkType = sdkType
    }

    fun getAppId(): String = appId

    fun getCode(): String = code

    fun getAppKey(): String = appKey

    fun getListMsg(): String = listMsg

    fun isSecondSdkType(): Boolean = sdkType == decryptBase64(byteArrayOf(), 163)

    /**
     * Prints the six raw strings, not the parsed values, so an unparsable interval shows as
     * written and not as 3.
     */
    override fun toString(): String = buildString {
        append(decryptBase64(byteArrayOf(), 103))
        append(sdkType)
        append(StringDecoder.decode(byteArrayOf(), 3))
        append(appId)
        append(decryptBase64(byteArrayOf(), 138))
        append(useNewsAd)
        append(StringDecoder.decode(byteArrayOf(), 230))
        append(newsFirstAd)
        append(StringDecoder.decode(byteArrayOf(), 173))
        append(newsAdInterval)
        append(decryptBase64(byteArrayOf(), 161))
        append(newsFont)
        append(']')
    }

    companion object {
        // Decoded values are not used.
        init {
            // Runs once, when AdSettings is first loaded.
            StringDecoder.decode(byteArrayOf(), 180)
            StringDecoder.decode(byteArrayOf(), 136)
            decryptBase64(byteArrayOf(), 128)
        }
    }
}
