/*
 * Wraps an AdItem as a suspend function that ignores its argument and runs the item.
 */
package app.ad.step

import app.base.step.AdItem

class RunnerBlock(
    val item: AdItem,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        item.run()
    }
}
