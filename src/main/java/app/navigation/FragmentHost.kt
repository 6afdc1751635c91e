/*
 * Creates fragments by type and class name, and reports access results through a Boolean callback.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.catalog.model.Action

interface FragmentHost {
    fun createFragment(componentType: Int, className: String): Fragment?
    fun checkAccess(className: String, callback: Action<Boolean>)
}
