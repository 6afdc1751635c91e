/*
 * Adds a click handler to a View that drops repeated taps.
 */
package app.permission

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

internal fun View.setOnThrottledClickListener(onClick: (View) -> Unit) {
    // throttleFirst passes the first click, then discards clicks for the next 500 ms.
    clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { onClick(this) }
}
