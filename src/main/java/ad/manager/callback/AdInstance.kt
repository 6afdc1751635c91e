/*
 * Turns ad SDK callbacks for one ad instance into status events. Each callback writes an info log
 * line under this instance's tag, adding the milliseconds since the instance was created, and then
 * calls dispatchStatus from BaseAd with the matching AdStatus. Show-failure reports are dropped
 * once shownFlag is set, and timeouts take the same path as errors.
 */
package ad.manager.callback

import ad.config.CacheSettings
import com.vimedia.ad.common.ADError as AdFailure
import ad.listener.AdManagerHelper
import app.logging2.LogHelper2
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import text.codec.StringDecoder

/**
 * Acts as the AdManagerHelper.AdListener for a single ad, with instanceId identifying it in every
 * log line; the lifecycle flags and the dispatch path come from BaseAd.
 */
open class AdInstance(val instanceId: String) : BaseAd(), AdManagerHelper.AdListener {

    /**
     * Built once at construction by joining a fixed prefix, instanceId and a closing bracket. It
     * is open, so subclasses can supply their own tag.
     */
    open val logTag = decryptBase64(byteArrayOf(), 117) + instanceId + "]"

    override fun onShow(param: ADParam?) {
        LogHelper2.info(
            CacheSettings,
            logTag,
            BuilderStringDecoder.appendDecodedTail(
                byteArrayOf(), 164,
                StringBuilder().append(decryptBase64(byteArrayOf(), 63)).append(elapsedTime())
            )
        )
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onClick(param: ADParam?) {
        LogHelper2.info(
            CacheSettings,
            logTag,
            BuilderStringDecoder.append(
                byteArrayOf(), 194,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 224)).append(elapsedTime())
            )
        )
        dispatchStatus(AdStatus.CLICK)
    }

    override fun onReward(param: ADParam?) {
        LogHelper2.info(
            CacheSettings,
            logTag,
            BuilderStringDecoder.appendDecodedTail(
                byteArrayOf(), 4,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 221)).append(elapsedTime())
            )
        )
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onClose(param: ADParam?) {
        LogHelper2.info(
            CacheSettings,
            logTag,
            BuilderStringDecoder.append(
                byteArrayOf(), 174,
                StringBuilder().append(decryptBase64(byteArrayOf(), 124)).append(elapsedTime())
            )
        )
        dispatchStatus(AdStatus.CLOSE)
    }

    /**
     * Lets code close the ad itself rather than wait for onClose; unlike onClose, it passes msg
     * along with the CLOSE status, and callers may leave it at its default text.
     */
    fun close(msg: String = decryptBase64(byteArrayOf(), 96)) {
        LogHelper2.info(
            CacheSettings,
            logTag,
            BuilderStringDecoder.appendDecodedTail(
                byteArrayOf(), 54,
                StringBuilder().append(decryptBase64(byteArrayOf(), 153)).append(elapsedTime())
            )
        )
        dispatchStatus(AdStatus.CLOSE, msg)
    }

    override fun onShowFailed(param: ADParam?, fail: AdFailure?) {
        LogHelper2.info(
            CacheSettings,
            logTag,
            StringDecoder.decode(byteArrayOf(), 155) + elapsedTime() + decryptBase64(byteArrayOf(), 148) + fail?.reason()
        )
        // If the ad already counts as shown, a later show failure is only logged, so a SHOW_FAILED
        // status never follows a successful show.
        if (!shownFlag.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * A timeout is handled exactly like an error, so it logs and dispatches ERROR with the same
     * fixed message.
     */
    override fun onTimeout() = onError()

    override fun onError() {
        LogHelper2.info(
            CacheSettings,
            logTag,
            BuilderStringDecoder.appendDecodedTail(
                byteArrayOf(), 72,
                StringBuilder().append(decryptBase64(byteArrayOf(), 196)).append(elapsedTime())
            )
        )
        dispatchStatus(AdStatus.ERROR, decryptBase64(byteArrayOf(), 165))
    }

    /**
     * Does the same as onShowFailed but takes a non-null failure, so it can be called directly
     * without an ADParam.
     */
    fun logShowFailure(fail: AdFailure) {
        LogHelper2.info(
            CacheSettings,
            logTag,
            StringDecoder.decode(byteArrayOf(), 237) + elapsedTime() + StringDecoder.decode(byteArrayOf(), 196) + fail.reason()
        )
        if (!shownFlag.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }
}
