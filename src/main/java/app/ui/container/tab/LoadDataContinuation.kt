/*
 * Awaits the view model's loadDataSync result for the channel, then passes that result to the
 * consumer.
 */
package app.ui.container.tab

import androidx.fragment.app.FragmentActivity
import app.catalog.model.Action

suspend fun loadDataContinuation(
    viewModel: TabContainerViewModel,
    activity: FragmentActivity,
    channelName: String,
    consumer: Action<Any?>,
) {
    viewModel.loadDataSync(activity, channelName).also {
        consumer.accept(it)
    }
}
