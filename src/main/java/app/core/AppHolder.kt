/*
 * Holds the Application; reading app before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.core

import android.app.Application

object AppHolder {
    lateinit var app: Application
}
