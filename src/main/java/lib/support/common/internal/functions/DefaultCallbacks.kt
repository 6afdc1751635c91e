/*
 * Hands out RxJava's own shared instances. An error with no handler reaches RxJavaPlugins.onError
 * wrapped in OnErrorNotImplementedException, and completion does nothing.
 */
package lib.support.common.internal.functions

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** The callbacks a subscription takes when its caller has none of its own. */
object DefaultCallbacks {
    @JvmField
    val ON_ERROR: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    @JvmField
    val ON_COMPLETE: Action = Functions.EMPTY_ACTION
}
