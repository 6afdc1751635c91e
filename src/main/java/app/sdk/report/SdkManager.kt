/*
 * Passes each refresh straight on to the native ad SDK call.
 */
package app.sdk.report

import com.vimedia.core.kinetic.jni.CoreNative

/** Asks the ad SDK to refresh its ad config. */
object SdkManager {
    fun refresh() = CoreNative.nativeUpdateADCfg()
}
