package app.ui.badge

import android.content.Context
import android.view.ViewGroup
import app.catalog.model.TriFunction
import app.ui.pager.item.BadgeItem

// Builds a BadgeView showing the icon and name of a badge item
object BadgeViewCreator :
  TriFunction<Context, ViewGroup?, BadgeItem, BadgeView> {
    override fun apply(context: Context, parent: ViewGroup?, dataObject: BadgeItem): BadgeView {
        BadgeView(context).apply {
            this.mResId = dataObject.getIcon()
            this.mName = dataObject.tag
        }.let {
            return it
        }
    }
}
