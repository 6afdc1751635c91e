/*
 * Runs initContent after AppCompatActivity's onCreate, so subclasses build their content once the
 * activity's own creation, including restored state, is done.
 */
package com.base.lib.core.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that sets up its content in [initContent] once it is created. */
abstract class ActivityCallback : AppCompatActivity() {

    abstract fun initContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
    }
}
