package app.framework.core.ui.base.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base page activity: onCreate sets the content view up, then hands the saved state to the
 * page's data setup.
 */
abstract class ActivityCallback : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        onInitData(savedInstanceState)
    }

    abstract fun setupContentView()

    abstract fun onInitData(savedInstanceState: Bundle?)
}
