/*
 * Holds the Application; assign application before reading context or calling requireApplication.
 */
package app.cache.file

import android.app.Application
import android.content.Context

object AppContext {

    lateinit var application: Application

    val context: Context
        get() = application

    fun requireApplication() = application
}
