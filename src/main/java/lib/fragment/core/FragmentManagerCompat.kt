/*
 * An alias, not a wrapper: FragmentManagerCompat is the AndroidX FragmentManager itself.
 */
package lib.fragment.core

typealias FragmentManagerCompat = androidx.fragment.app.FragmentManager
