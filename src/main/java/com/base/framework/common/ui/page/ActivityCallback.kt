package com.base.framework.common.ui.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A pipe host activity: its content layout is set as it is created. */
abstract class ActivityCallback : AppCompatActivity() {

    abstract fun setContentLayout()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
    }
}
