/*
 * Each delivered value is cast to AdResult, announced in a loading dialog built from the fragment
 * tag and the result, and then handled by status. Every status logged here uses adData.eventName
 * as the event name. Only a plain failure changes fragment state, by advancing pageIndex. Results
 * with a status not matched below only produce the dialog.
 */
package ads.plaque

import ad.config.model.AdResult
import app.catalog.model.Action
import app.storage.scan.EventLog
import app.util.codec.BuilderStringDecoder
import app.util.codec.decryptBase64
import base.common.util.collect.LazyFactory
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import support.strings.StringDecoder

// Reports ad status changes as events and completes the callback on load success or dismissal.
class ImageObserver<T>(
    val fragment: AdPFragment,
    val call: Action<Any?>
) : Action<Any?> {

    override fun accept(result: Any?) {
        // A null or non-AdResult value makes this cast throw before anything is shown or logged.
        val adResult = (result as AdResult)
        // This runs for every status, including those that fall to the empty else branch.
        fragment.createLoadingDialog().show(StringDecoder.decode(byteArrayOf(), 178) + fragment.tag + StringDecoder.decode(byteArrayOf(), 61) + adResult)
        when (adResult.status) {
            AdResult.AdStatus.STATUS_FAILURE -> {
                // Only STATUS_FAILURE advances the index, for example from 2 to 3;
                // STATUS_LOAD_FAIL leaves it unchanged.
                fragment.pageIndex = fragment.pageIndex + 1
                EventLog.logEvent(
                    fragment.adData.eventName,
                    LazyFactory.of(
                        StringDecoder.decode(byteArrayOf(), 119) to BuilderStringDecoder.appendAndBuild(
                            byteArrayOf(), 110,
                            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 236)).append(fragment.tag)
                        )
                    )
                )
            }
            AdResult.AdStatus.STATUS_LOAD_FAIL -> {
                // A load failure is logged, but the callback is not completed, so any caller
                // waiting on call stays waiting.
                EventLog.logEvent(
                    fragment.adData.eventName,
                    LazyFactory.of(
                        StringDecoder.decode(byteArrayOf(), 213) to BuilderStringDecoder.appendAndFinish(
                            byteArrayOf(), 28,
                            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 32)).append(fragment.tag)
                        )
                    )
                )
            }
            AdResult.AdStatus.STATUS_LOAD_SUCCESS -> {
                EventLog.logEvent(
                    fragment.adData.eventName,
                    LazyFactory.of(
                        StringDecoder.decode(byteArrayOf(), 206) to BuilderStringDecoder.appendAndBuild(
                            byteArrayOf(), 202,
                            StringBuilder().append(decryptBase64(byteArrayOf(), 182)).append(fragment.tag)
                        )
                    )
                )
                // The callback is completed only after the success event has been logged.
                call.accept(true)
            }
            AdResult.AdStatus.STATUS_DISMISS -> {
                // Dismissal completes the callback without logging an event.
                call.accept(true)
            }
            else -> {
            }
        }
    }

}
