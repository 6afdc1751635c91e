package app.lifecycle

/** A page's callbacks at each step of its lifecycle. */
typealias LifecycleCallbacks = androidx.lifecycle.DefaultLifecycleObserver
