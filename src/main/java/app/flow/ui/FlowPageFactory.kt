/*
 * Provides a flow page handler that marks its pages visible but never creates a fragment.
 */
package app.flow.ui

import androidx.fragment.app.Fragment
import app.config3.FragmentConfig
import app.fragment.FlowState
import app.fragment.flow.FragmentFactory.FlowConfig
import app.fragment.flow.FragmentHandler
import ad.config2.RemoteConfig.NavRule
import app.routing.listener.Task
import com.tz.gg.pipe.AdsException
import support.text.StringDecoder

class FlowPageFactory(flowConfig: FlowConfig) : FragmentHandler {

    /**
     * Only visibility is set; count and cancel settings keep whatever values the config already
     * holds.
     */
    override fun attach(config: FragmentConfig) {
        config.visible = true
    }

    // This handler never supplies a fragment; it always fails with code 63.
    override fun newFragment(entry: NavRule, task: Task): Fragment {
        // Holds FlowState.LOCK during the decode, so it is serialized with other code
        // synchronizing on the same object.
        synchronized(FlowState.LOCK) {
            StringDecoder.decode(byteArrayOf(), 84)
        }
        throw AdsException(63, StringDecoder.decode(byteArrayOf(), 108))
    }

}
