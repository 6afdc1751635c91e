/*
 * Only an alias: HostLifecycleObserver is AndroidX LifecycleEventObserver, which receives each
 * lifecycle event.
 */
package lib.lifecycle

typealias HostLifecycleObserver = androidx.lifecycle.LifecycleEventObserver
