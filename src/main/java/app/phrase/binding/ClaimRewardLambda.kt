/*
 * Settles a player's answer to a phrase. A correct answer bumps the profile and tick counters in
 * the view model's detail state, saves both through the remote source, republishes the state and
 * shows an award dialog. A wrong answer shows a toast instead. Either way, the view model's
 * pending-action flag is cleared at the end.
 */
package app.phrase.binding

import androidx.fragment.app.FragmentActivity
import app.award.progress.ProgressCounter
import app.bootstrap.EventBroadcaster
import app.profile.detail.Setting
import app.profile.detail.TaggedValue
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64
import com.mc.cpyr.lib_common.dialog.GameAwardType

internal suspend fun claimReward(
    viewModel: PhraseViewModel,
    phrase: TaggedValue,
    request: Setting,
    activity: FragmentActivity
) {
    val correct = viewModel.repository.localSource.checkAnswer(phrase.label, request.name)
    if (correct) {
        // An exact label-to-name match takes the gold path; a correct but non-identical answer
        // takes the gift-bag path and sends a broadcast.
        val matchesExtra = if (phrase.label == request.name) 1 else 0
        val detail = viewModel.detailState.value
        detail?.let {
            it.profile.count += 1
            if (matchesExtra == 1) {
                val idx = it.profile.index
                it.profile.index = idx + 1
                it.profile.size += 1
            }
            it.tick.count += 1
            if (matchesExtra == 1) {
                it.tick.step += 1
            }
            // The same object is changed in place, saved, then set again so that its observers are
            // notified.
            viewModel.repository.remoteSource.saveCheckpoint(it.profile)
            viewModel.repository.remoteSource.saveTick(it.tick)
            viewModel.detailState.setValue(it)
        }
        if (matchesExtra == 0) {
            val encoded = ByteArray(0)
            EventBroadcaster.instance.send(decryptBase64(encoded, 138))
        }
        val dialog = viewModel.stateHolder.value
        val errorRes = viewModel.detailState.value
        var remaining = 0
        if (errorRes != null) {
            val prof = errorRes.profile
            val capacity = prof.capacity
            val totalCount = prof.count
            // Example: capacity 10 and count 10 after this claim gives 0, so no reward is rolled
            // and 0.0 is shown; a negative result skips the roll too.
            remaining = capacity - totalCount
        }
        // A reward amount is only drawn while there is capacity left
        var reward = 0.0f
        if (matchesExtra == 1) {
            if (remaining > 0) {
                reward = ProgressCounter.Companion.getInstance().rollReward()
            }
        }
        dialog.awardType = if (matchesExtra == 1) GameAwardType.GOLD else GameAwardType.GIFTBAG
        dialog.listener?.onAwardReceived(reward, remaining, dialog.awardType)
        dialog.showAward(reward, activity)
    } else {
        val s = StringDecoder.decodeString(ByteArray(0), 250)
        viewModel.showToast(s)
    }
    viewModel.hasPendingAction = false
}
