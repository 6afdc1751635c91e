/*
 * A multi-type list item carrying a label and an optional HostSlot target.
 */
package app.model2

import app.ui.banner.api.HostSlot
import com.chad.library.adapter.base.entity.MultiItemEntity

class Options(override val itemType: Int = 1) : MultiItemEntity {
    var target: HostSlot? = null
    var label: String = ""
}
