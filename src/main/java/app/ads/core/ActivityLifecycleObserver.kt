package app.ads.core

import android.app.Application
import com.vellafen.api.ApiActivityMonitor

/** The ads' activity observer: hands each activity's life to the app's activity monitor. */
class ActivityLifecycleObserver :
    Application.ActivityLifecycleCallbacks by ApiActivityMonitor.getInstance().ActivityCallbacks()
