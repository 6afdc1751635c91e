package app.sdk

import java.util.concurrent.atomic.AtomicReference

object SdkHolder {

    val sdk: AtomicReference<AppSdk?> = AtomicReference()

    /** Stores [appSdk] only if no SDK has been set yet. */
    fun setSdk(appSdk: AppSdk): Boolean {
        return sdk.compareAndSet(null, appSdk)
    }
}
