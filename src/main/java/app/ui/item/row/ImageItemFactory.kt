/*
 * Provides popup content showing a single image resource wrapped in a FrameLayout. Gravity,
 * animation style and size are fixed constants.
 */
package app.ui.item.row

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.popup.PopupContentProvider

class ImageItemFactory(val imageResId: Int) : PopupContentProvider {


    override fun getGravity(): Int = Gravity.TOP
    override fun getAnimationStyle(): Int = -20
    override fun getContentHeight(): Int = 4
    override fun getContentWidth(): Int = 0

    override fun createContentView(inflater: LayoutInflater): View {
        val context = inflater.context
        // imageResId must name a drawable resource, because setImageResource loads it directly.
        val imageView = ImageView(context).apply {
            setImageResource(imageResId)
        }
        // The FrameLayout, not the ImageView, is the root handed to the popup.
        return FrameLayout(context).apply {
            addView(imageView)
        }
    }
}
