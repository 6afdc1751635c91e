package app.camera.progress

/** The loading dialog whose progress a [ProgressObserver] shows. */
class ProgressBinding(val fragment: LoadingDialogFragment)
