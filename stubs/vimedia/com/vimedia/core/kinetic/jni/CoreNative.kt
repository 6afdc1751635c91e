// Stand-in for the com.vimedia core SDK's native bridge (com.vimedia.core.kinetic.jni.CoreNative):
// its native library can't load on the JVM; each call counts the config refresh it asks for.
package com.vimedia.core.kinetic.jni

object CoreNative {
    @JvmStatic
    var adConfigUpdates = 0
        private set

    @JvmStatic
    var mmChannelUpdates = 0
        private set

    @JvmStatic
    fun nativeUpdateADCfg() {
        adConfigUpdates++
    }

    @JvmStatic
    fun nativeUpdateMMChl() {
        mmChannelUpdates++
    }
}
