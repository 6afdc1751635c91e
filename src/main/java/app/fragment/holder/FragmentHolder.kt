/*
 * Pairs a fragment with its tag and label, plus mutable flags and counters that start false or
 * zero and have no logic of their own.
 */
package app.fragment.holder

import androidx.fragment.app.Fragment

/**
 * 保存 Fragment 及其标签、名称和相关状态
 */
class FragmentHolder(val tag: String, val label: String, val fragment: Fragment) {

    var isAttached: Boolean = false

    var isVisible: Boolean = false

    var isEnabled: Boolean = false

    var savedIndex = 0

    var restoreIndex = 0

    var retainCount: Int = 0

    var maxCount: Int = 0

    var pendingCount: Int = 0

    var tabCount = 0

    var tabIndex: Int = 0

}
