package app.core

import android.app.Application

/** The app-wide dependencies that the lock-screen helpers reach through the application. */
class AppDependencies(val application: Application)
