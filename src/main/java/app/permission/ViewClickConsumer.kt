/*
 * RxJava Consumer that ignores each emitted item and replays it as a click on view to listener.
 */
package app.permission

import android.view.View

internal class ViewClickConsumer<T : Any>(
    val view: View,
    val listener: View.OnClickListener
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        listener.onClick(view)
    }
}
