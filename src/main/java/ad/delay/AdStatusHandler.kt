/*
 * Reacts to ad status events: a load failure lacking a view group hides the host's ad view, and a
 * show or load failure resumes the waiting coroutine with true.
 */
package ad.delay

import android.view.View
import app.binding.AdViewHolder
import app.catalog.model.Action
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusHandler<T>(
    val owner: AdDelayOwner,
    val continuation: Continuation<Boolean>
) : Action<T> {

    override fun accept(t: T) {
        // Null or other statuses do nothing.
        when (t as AdStatus?) {
            AdStatus.AD_LOAD_FAIL_NO_AD_VIEW_GROUP -> {
                (owner.host.viewHolder() as AdViewHolder).adView.visibility = View.GONE
            }

            AdStatus.AD_SHOW_FAIL, AdStatus.AD_LOAD_FAIL -> {
                continuation.resume(true)
            }
            else -> {

            }
        }
    }
}
