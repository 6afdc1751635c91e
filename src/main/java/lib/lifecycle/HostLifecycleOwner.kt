/*
 * Only an alias for AndroidX LifecycleOwner, the source of a component's Lifecycle.
 */
package lib.lifecycle

typealias HostLifecycleOwner = androidx.lifecycle.LifecycleOwner
