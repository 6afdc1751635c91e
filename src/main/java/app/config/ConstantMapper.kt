/*
 * An RxJava Function that ignores its input, null included, and always yields true.
 */
package app.config

import io.reactivex.rxjava3.functions.Function

/** Maps a stored action record to true: the action was recorded. */
object ConstantMapper : Function<Any?, Boolean> {
    override fun apply(t: Any?): Boolean = true
}
