/*
 * Runs a scene's usage steps in order while publishing progress to the view model, then waits for
 * ad loading within an 8-second total budget and reports true to onFinished.
 */
package ad.delay

import app.catalog.model.Action
import app.lock.help.HelpTracker
import kotlinx.coroutines.delay

suspend fun showTask(viewModel: PopupScenesViewModel, onFinished: Action<Boolean>) {
    val usageInput = viewModel.getScenes().value?.usageInput
    // With no steps, it only waits two seconds, then finishes.
    if (usageInput.isNullOrEmpty()) {
        delay(2000)
        onFinished.accept(true)
        return
    }
    val timeCostB = System.currentTimeMillis()
    viewModel.items.value = usageInput
    // Each step shows status 2 while its predicate runs, then 3.
    usageInput.indices.forEach {
        val key = usageInput[it]
        key.status = 2
        viewModel.count.value = it
        key.predicate.invoke()
        key.status = 3
        if (it < usageInput.size - 1) {
            viewModel.count.value = it
        }
    }
    val timeCostA = System.currentTimeMillis() - timeCostB
    // If the steps already took over 8000 ms, the ad wait is skipped.
    if (timeCostA > 8000) {
        onFinished.accept(true)
        return
    }
    // log texts are kept XOR-chained and decoded right before use
    val waitText = ByteArray(19)
    // Iterating downward keeps each previous byte still undecoded when it is XORed in.
    for (index in 18 downTo 1) {
        waitText[index] = (waitText[index].toInt() xor waitText[index - 1].toInt()).toByte()
    }
    waitText[0] = (waitText[0].toInt() xor 244).toByte()
    HelpTracker.getTracker().log("${PopupScenesViewModel.logPrefix} " + String(waitText, Charsets.UTF_8))
    // Waits only for the remainder, e.g. steps taking 3000 ms leave 5000 ms.
    viewModel.waitAdLoadEnd(8000L - timeCostA)
    val finishedText = ByteArray(17)
    for (index in 16 downTo 1) {
        finishedText[index] = (finishedText[index].toInt() xor finishedText[index - 1].toInt()).toByte()
    }
    finishedText[0] = (194 xor finishedText[0].toInt()).toByte()
    HelpTracker.getTracker().log("${PopupScenesViewModel.logPrefix} " + String(finishedText, Charsets.UTF_8))
    onFinished.accept(true)
}
