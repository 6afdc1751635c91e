package app.framework.core.ui.base.viewmodel.common

import androidx.lifecycle.ViewModel

/** Base of the page view models. */
open class PipeViewModel : ViewModel()
