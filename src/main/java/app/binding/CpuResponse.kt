package app.binding

/** The Lottie popup's binding, as its initializer names it. */
typealias CpuResponse = app.databinding.CpuResponse
