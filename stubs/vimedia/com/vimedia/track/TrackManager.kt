// Stand-in for the com.vimedia track SDK's manager (com.vimedia.track.TrackManager): keeps the
// user's active flag, which the SDK reports with its events.
package com.vimedia.track

class TrackManager private constructor() {
    var activeFlag = 0
        private set

    fun setActiveFlag(flag: Int) {
        activeFlag = flag
    }

    companion object {
        private val shared by lazy { TrackManager() }

        @JvmStatic
        fun getInstance(): TrackManager = shared
    }
}
