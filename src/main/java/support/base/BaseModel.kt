package support.base

/** The view model base, as the flow pages name it. */
typealias BaseModel = app.base.ui.BaseViewModel
