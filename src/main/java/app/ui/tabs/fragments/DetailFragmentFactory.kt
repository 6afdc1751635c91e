/*
 * Serves the battery-charge screen page: attach writes fixed settings into the passed config, and
 * newFragment builds the page.
 */
package app.ui.tabs.fragments

import androidx.fragment.app.Fragment
import app.config3.FragmentConfig
import app.fragment.flow.FragmentHandler
import app.fragment.flow.FragmentFactory.FlowConfig
import app.routing.listener.Task
import app.ui.batterycharge.BatteryChargeScreenFragment
import ad.config2.RemoteConfig

/**
 * Factory for the [BatteryChargeScreenFragment] page.
 */
class DetailFragmentFactory(config: FlowConfig) : FragmentHandler {

    override fun attach(config: FragmentConfig) {
        // These are the same three values on every call, whatever the config held before.
        config.maxCount = 1
        config.cancelable = false
        config.enabled = true
    }

    override fun newFragment(rule: RemoteConfig.NavRule, controller: Task): Fragment {
        // Builds a new instance per call and reads neither the rule nor the controller.
        return BatteryChargeScreenFragment.newInstance()
    }
}
