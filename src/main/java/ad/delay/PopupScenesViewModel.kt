/*
 * Holds one scene popup's state for its page: arguments, scene, a step counter, live data for the
 * list and the ad results, and an ad-load signal. args is lateinit, so it must be set before
 * request, params, canShowAd or reportAndReset are used; scene may stay null, which canShowPopup
 * tolerates and requireScene does not.
 */
package ad.delay

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.AdManager
import app.bootstrap.EventBroadcaster
import app.catalog.model.CodedValue
import app.lex.token.NamedPredicate
import app.popup.args.PopupArgs
import app.popup.scenes.PopupScenes
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withTimeoutOrNull
import util.codec.StringDecoder

/** The state of one scene popup: its arguments, its scene, the cleaning steps and the ad waits. */
class PopupScenesViewModel : ViewModel() {

    lateinit var args: PopupArgs

    /**
     * This getter and getRequest() would both compile to getRequest() on the JVM, hence the
     * rename.
     */
    @get:JvmName("requestArgs")
    val request: PopupArgs get() = args

    fun getRequest(): PopupArgs = args

    var scene: PopupScenes? = null

    var step = 0

    val items = MutableLiveData<List<NamedPredicate>>()

    val count = MutableLiveData<Int>()

    val preloadResult = MutableLiveData<Any?>()

    val bannerResult = MutableLiveData<Any?>()

    /** Whether an ad may still show in this popup; cleared once one was shown or closed. */
    val pendingShow = AtomicBoolean(true)

    val canShow: AtomicBoolean get() = pendingShow

    /**
     * A BehaviorSubject replays its latest value, so a wait that starts after the load ended
     * returns at once.
     */
    val adLoaded: BehaviorSubject<CodedValue<Boolean>> = BehaviorSubject.create()

    fun getScenes(): PopupScenes = requireScene()

    /**
     * Renamed for the same reason: on the JVM it would clash with getScenes().
     */
    @get:JvmName("getScenesModel")
    val scenes: PopupScenes get() = requireScene()

    val params: Map<String, String?> get() = args.buildParams()

    /**
     * Throws IllegalStateException, with TAG as its message, while scene is null.
     */
    fun requireScene(): PopupScenes = scene ?: throw IllegalStateException(TAG)

    fun canShowPopup(): Boolean = scene?.hasFragment() == true

    fun canShowAd(): Boolean = pendingShow.get() && !args.firstAdName.isNullOrEmpty()

    fun isAdReady(activity: Activity, adName: String): Boolean = AdManager.hasAd(adName)

    fun eventKey(): String = StringDecoder.decode(byteArrayOf(), 63)

    /** Waits at most [timeout] ms for the ad load to end. */
    suspend fun waitAdLoadEnd(timeout: Long) {
        // On timeout withTimeoutOrNull yields null instead of throwing, so the caller simply
        // resumes; the loaded value is discarded.
        withTimeoutOrNull(timeout) { adLoaded.awaitFirst() }
    }

    /**
     * Sends the current step count with the popup's event, then zeroes it, so a second call
     * reports 0.
     */
    fun reportAndReset() {
        EventBroadcaster.dispatchToAll(args.eventName, mapOf(eventKey() to step))
        step = 0
    }

    fun handleClick(activity: Activity) {
        reportAndReset()
        dismiss(activity)
    }

    fun dismiss(activity: Activity) {
        activity.finish()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 91)

        @JvmField
        val logPrefix: String = TAG
    }
}
