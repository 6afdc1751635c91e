/*
 * Empty ListFragment subclass that adds no behaviour.
 */
package app.scaffold.ui

import androidx.fragment.app.ListFragment

class StartupFragmentBase : ListFragment()
