/*
 * Fixes the creation order for subclasses: the platform's onCreate first, then readExtras, then
 * setupContent.
 */
package common.base.ui.page.activity.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that reads its extras, then sets up its content in [setupContent] once it is created. */
abstract class ActivityCallback : AppCompatActivity() {

    abstract fun setupContent()

    /** Reads the intent's extras before the content is set up. */
    open fun readExtras(bundle: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle is replaced by an empty one, so readExtras never receives null.
        readExtras(intent.extras ?: Bundle())
        setupContent()
    }
}
