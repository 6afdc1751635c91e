/*
 * Countdown is in seconds, so 5 waits 5000 ms; cancelling the coroutine first means no tap.
 */
package app.anim

import kotlinx.coroutines.delay

/** Waits the popup's countdown, then opens its link as a tap on the animation would. */
suspend fun AnimDelayCoroutine(fragment: FingerprintFragment) {
    delay(fragment.viewModel.getSettings().countdown * 1000L)
    FingerprintFragment.onSkipClicked(fragment)
}
