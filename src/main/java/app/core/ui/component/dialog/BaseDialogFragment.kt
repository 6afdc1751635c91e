/*
 * Renames the parent's window hooks: backgroundDrawable, dialogHeight and onCancelled each forward
 * to a new open method, so subclasses override those names instead.
 */
package app.core.ui.component.dialog

import android.graphics.drawable.Drawable

/**
 * A binding dialog that draws its window with [onCreateProgressDrawable], [onGetWindowHeight] high;
 * [onCloseRequested] runs when it is cancelled.
 */
abstract class BaseDialogFragment : app.core.ui.base.dialog.BaseDialogFragment() {

    open fun onCreateProgressDrawable(): Drawable? = null

    /**
     * Defaults to the inherited getDialogHeight.
     */
    open fun onGetWindowHeight(): Int = getDialogHeight()

    open fun onCloseRequested() {}

    override fun backgroundDrawable(): Drawable? = onCreateProgressDrawable()

    override fun dialogHeight(): Int = onGetWindowHeight()

    override fun onCancelled() = onCloseRequested()
}
