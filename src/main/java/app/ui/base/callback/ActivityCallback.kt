/*
 * Both hooks do nothing by default, so a subclass overrides only what it needs. They run after
 * super.onCreate, when the activity's intent is already available.
 */
package app.ui.base.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the full-screen pages: onCreate reads the page's extras from its intent, then sets the
 * window and its content up.
 */
abstract class ActivityCallback : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the starting intent carries no extras, so overrides must handle null.
        readIntentExtras(intent.extras)
        setupWindow()
    }

    open fun readIntentExtras(extras: Bundle?) {}

    open fun setupWindow() {}
}
