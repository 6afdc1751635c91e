// Stand-in for the com.vimedia ad SDK's native bridge (com.vimedia.core.kinetic.jni.ADNative):
// its native library can't load on the JVM; the debug switch is kept for the ad side to read.
package com.vimedia.core.kinetic.jni

object ADNative {
    /** 1: the ad SDK logs its ad events, 0: it doesn't. */
    @JvmStatic
    var debug = 0
        private set

    @JvmStatic
    fun setDebug(debug: Int) {
        this.debug = debug
    }
}
