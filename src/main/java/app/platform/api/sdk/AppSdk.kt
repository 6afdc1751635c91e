package app.platform.api.sdk

import android.content.Context

/** The outside SDK's start-up, as the app's bootstrap calls it. */
interface AppSdk {
    fun init(context: Context)
}
