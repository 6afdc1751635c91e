/*
 * Adds nothing, so the guide page ends like any step page, through PopupFragmentCallback.
 */
package app.scenes.core.impl.ui.popup.page

import kotlin.coroutines.Continuation

class GuideFragmentCallback(continuation: Continuation<Boolean>) : PopupFragmentCallback(continuation)
