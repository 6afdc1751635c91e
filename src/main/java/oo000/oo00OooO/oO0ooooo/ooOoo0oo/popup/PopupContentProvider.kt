/*
 * Supplies popup content: a View built with the given LayoutInflater, plus integer width, height,
 * animation style and gravity.
 */
package oo000.oo00OooO.oO0ooooo.ooOoo0oo.popup

import android.view.LayoutInflater
import android.view.View

public interface PopupContentProvider {
    public fun createContentView(inflater: LayoutInflater): View

    public fun getContentWidth(): Int

    public fun getContentHeight(): Int

    public fun getAnimationStyle(): Int

    public fun getGravity(): Int
}
