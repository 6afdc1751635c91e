/*
 * Writes ad lifecycle callbacks, received through the ADManager.oO0ooooo listener, to LogHelper2
 * with CacheSettings as the first argument. Each callback joins decoded text fragments with the
 * ADParam summary built by describeParam. oo00OooO picks one of two messages depending on whether
 * the result is SUCCESS. o0000oO0 turns an integer status into a label and, for a load failure,
 * adds the fields of loadError. One shared instance is created lazily in the companion.
 */
package ad.events

import ad.config.CacheSettings
import com.vimedia.ad.common.ADError as AdFailure
import app.logging2.LogHelper2
import app.text.builder.core.BuilderStringDecoder
import app.util.codec.ByteStringDecoder
import com.vimedia.ad.common.ADDefine.ADResult
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import util.strings.StringDecoder

class AdEventLogger : ADManager.oO0ooooo {

    /**
     * Logs a single line holding the describeParam summary and changes no state.
     */
    override fun oO0ooooo(adParam: ADParam) {
        LogHelper2.info(
            CacheSettings,
            StringDecoder.decode(byteArrayOf(), 239),
            "${ByteStringDecoder.decode(byteArrayOf(), 140)}${describeParam(adParam)}"
        )
    }

    /**
     * Any result other than SUCCESS goes to the else branch. When adFailure is null, the safe call
     * produces null, and the template prints it as the text "null".
     */
    override fun oo00OooO(adParam: ADParam, result: ADResult, adFailure: AdFailure?) {
        if (result == ADResult.SUCCESS) {
            LogHelper2.info(
                CacheSettings,
                StringDecoder.decode(byteArrayOf(), 73),
                "${StringDecoder.decode(byteArrayOf(), 173)}${describeParam(adParam)}"
            )
        } else {
            LogHelper2.info(
                CacheSettings,
                ByteStringDecoder.decode(byteArrayOf(), 217),
                "${ByteStringDecoder.decode(byteArrayOf(), 23)}${describeParam(adParam)}" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 108)}${adFailure?.summary()}"
            )
        }
    }

    /**
     * Ignores its argument and logs nothing.
     */
    override fun ooOoo0oo(adParam: ADParam) = Unit

    /**
     * The raw status is always printed in brackets after the label. A value that matches none of
     * the ADItemStaus constants, such as 99, gets an empty label and still logs as "[99]".
     */
    override fun o0000oO0(adParam: ADParam, status: Int) {
        val tag = ByteStringDecoder.decode(byteArrayOf(), 176)
        val header = "${ByteStringDecoder.decode(byteArrayOf(), 107)}${describeParam(adParam)} "
        val stateName = when (status) {
            ADParam.ADItemStaus_Loading -> StringDecoder.decode(byteArrayOf(), 200)
            ADParam.ADItemStaus_LoadFail -> StringDecoder.decode(byteArrayOf(), 65)
            ADParam.ADItemStaus_LoadSuccess -> ByteStringDecoder.decode(byteArrayOf(), 12)
            ADParam.ADItemStaus_LoadUnknow -> ByteStringDecoder.decode(byteArrayOf(), 239)
            ADParam.ADItemStaus_Opening -> StringDecoder.decode(byteArrayOf(), 163)
            ADParam.ADItemStaus_Opened -> StringDecoder.decode(byteArrayOf(), 53)
            ADParam.ADItemStaus_Closing -> StringDecoder.decode(byteArrayOf(), 29)
            ADParam.ADItemStaus_Closed -> ByteStringDecoder.decode(byteArrayOf(), 34)
            else -> ""
        }
        // Failure details are built only when the status is LoadFail and loadError is non-null. In
        // every other case failureText is empty, so the message ends with the space before it.
        val failureText = if (status == ADParam.ADItemStaus_LoadFail) {
            val error = adParam.loadError
            if (error != null) {
                val details = StringBuilder()
                details.append(ByteStringDecoder.decode(byteArrayOf(), 209))
                // Code, message, reason and detail are each appended only when they are non-null
                // and non-empty. An absent field therefore adds none of its surrounding fragments.
                if (!error.code.isNullOrEmpty()) {
                    details.append(StringDecoder.decode(byteArrayOf(), 2))
                    details.append(error.code)
                    details.append(StringDecoder.decode(byteArrayOf(), 88))
                }
                if (!error.message.isNullOrEmpty()) {
                    details.append(ByteStringDecoder.decode(byteArrayOf(), 58))
                    details.append(error.message)
                    details.append(StringDecoder.decode(byteArrayOf(), 13))
                }
                if (!error.reason.isNullOrEmpty()) {
                    details.append(ByteStringDecoder.decode(byteArrayOf(), 34))
                    details.append(error.reason)
                    details.append(StringDecoder.decode(byteArrayOf(), 19))
                }
                if (!error.detail.isNullOrEmpty()) {
                    details.append(ByteStringDecoder.decode(byteArrayOf(), 238))
                    details.append(error.detail)
                }
                // Passes the built details to BuilderStringDecoder.decode, and its return value
                // becomes failureText.
                BuilderStringDecoder.decode(byteArrayOf(-73), 234, details)
            } else {
                ""
            }
        } else {
            ""
        }
        LogHelper2.info(
            CacheSettings,
            tag,
            "$header$stateName[$status] $failureText"
        )
    }

    /**
     * A null argument returns one fixed fallback string. Otherwise six fields are appended in a
     * fixed order, each after its own decoded prefix: positionName, type, strategyName,
     * platformName, id and ecpm.
     */
    fun describeParam(adParam: ADParam?): String {
        if (adParam == null) {
            return StringDecoder.decode(byteArrayOf(), 126)
        }
        return buildString {
            append(StringDecoder.decode(byteArrayOf(), 130)).append(adParam.positionName)
            append(ByteStringDecoder.decode(byteArrayOf(), 54)).append(adParam.type)
            append(StringDecoder.decode(byteArrayOf(), 43)).append(adParam.strategyName)
            append(ByteStringDecoder.decode(byteArrayOf(), 168)).append(adParam.platformName)
            append(StringDecoder.decode(byteArrayOf(), 119)).append(adParam.id)
            append(ByteStringDecoder.decode(byteArrayOf(), 196)).append(adParam.ecpm)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still build only one
         * AdEventLogger.
         */
        val instance by lazy { AdEventLogger() }

        /**
         * Runs once, when the class is first initialized, before any instance is created.
         */
        init {
            // The decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), 138)
        }
    }
}
