/*
 * throttleFirst lets the first click through and drops the rest until 500 ms have passed.
 */
package app.ui.common.ext

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/** Clicks on this view, at most one each 500 ms. */
fun View.setOnThrottledClickListener(onClick: (View) -> Unit) {
    clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { onClick(this) }
}
