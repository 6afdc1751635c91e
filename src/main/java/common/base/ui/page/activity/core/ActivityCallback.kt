package common.base.ui.page.activity.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that sets up its content in [setupContent] once it is created. */
abstract class ActivityCallback : AppCompatActivity() {

    abstract fun setupContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
    }
}
