package app.framework.core.ui.base.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A page that sets its content view up, then loads its data. */
abstract class ActivityCallback : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        onInitData(savedInstanceState)
    }

    open fun setupContentView() {}

    open fun onInitData(savedInstanceState: Bundle?) {}
}
