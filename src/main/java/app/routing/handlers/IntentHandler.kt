/*
 * Handles an intent that may be null, either normally or through a fallback path, and returns an
 * Int.
 */
package app.routing.handlers

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun handle(context: Context, intent: Intent?): Int
    fun handleFallback(context: Context, intent: Intent?): Int
}
