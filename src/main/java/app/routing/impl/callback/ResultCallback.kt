/*
 * Single-method callback reporting whether an operation succeeded.
 */
package app.routing.impl.callback

/** 结果回调 */
interface ResultCallback {
    fun onResult(success: Boolean)
}
