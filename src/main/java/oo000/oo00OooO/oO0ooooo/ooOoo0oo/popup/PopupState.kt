/*
 * Mutable settings holder, exposed to Java as plain fields through @JvmField: an optional anchor
 * View, flags for touch-outside dismissal and clipping, x and y offsets, and an alpha value.
 */
package oo000.oo00OooO.oO0ooooo.ooOoo0oo.popup

import android.view.View

/**
 * Popup 状态包: 持有创建同一 popup 需要的变更字段.
 */
public class PopupState {
    @JvmField
    public var anchorView: View? = null

    @JvmField
    public var dismissOnTouchOutside: Boolean = true

    @JvmField
    public var clippingEnabled: Boolean = false

    @JvmField
    public var xOffset: Int = 0

    @JvmField
    public var yOffset: Int = 0

    /**
     * Starts at 255, the top of the 0–255 alpha range.
     */
    @JvmField
    public var alpha: Int = 255
}
