/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package app.background.gallery.vm

import app.base.ui.BaseViewModel

class CheckUtils: BaseViewModel()
