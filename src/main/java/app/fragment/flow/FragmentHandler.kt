package app.fragment.flow

import ad.config2.RemoteConfig.NavRule
import androidx.fragment.app.Fragment
import app.config3.FragmentConfig
import app.routing.listener.Task

interface FragmentHandler {
    fun newFragment(navRule: NavRule, plan: Task): Fragment?
    fun attach(fragmentConfig: FragmentConfig)
}
