package app.scale.data

/** What the guide sheets keep: how often and when the guide was shown, and whether it may show. */
typealias ScaleRepository = app.ui.lifecycle.ResumeObserver
