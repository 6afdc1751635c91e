/*
 * A fun interface, so Kotlin callers can pass a two-argument lambda for it.
 */
package app.ad.common.callback

fun interface BiCallback<A, B> {
    fun onResult(first: A, second: B)
}
