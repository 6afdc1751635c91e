package app.background.gallery.vm

import app.base.ui.BaseViewModel

/** The view model of the model pictures page: the page reads its pictures from its arguments. */
class BackgroundViewModel : BaseViewModel()
