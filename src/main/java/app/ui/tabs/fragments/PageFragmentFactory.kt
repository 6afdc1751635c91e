/*
 * Serves the weather detail page: attach writes fixed settings into the passed config, and
 * newFragment builds the page with a one-entry argument bundle.
 */
package app.ui.tabs.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.config3.FragmentConfig
import app.fragment.flow.FragmentHandler
import app.fragment.flow.FragmentFactory.FlowConfig
import app.routing.listener.Task
import app.ui.batterycharge.WeatherDetailFragment
import ad.config2.RemoteConfig
import common.text.StringDecoder

/**
 * Factory for the [WeatherDetailFragment] page.
 */
class PageFragmentFactory(config: FlowConfig) : FragmentHandler {

    override fun attach(config: FragmentConfig) {
        // These are the same three values on every call.
        config.maxCount = 1
        config.cancelable = false
        config.enabled = true
    }

    override fun newFragment(rule: RemoteConfig.NavRule, controller: Task): Fragment {
        return WeatherDetailFragment.newInstance(Bundle().apply {
            // The single boolean is always false; its key is produced by StringDecoder.decode on
            // each call.
            putBoolean(StringDecoder.decode(byteArrayOf(), 234), false)
        })
    }
}
