package com.mc.cpyr.module_player

/**
 * 播放器状态
 */
enum class PlayState {
    BUFFERING,
    READY,
    PLAYING,
    PAUSE,
    COMPLETE,
    ERROR;

    companion object {
        /** 最近一次上报的状态 */
        @JvmStatic
        var current: PlayState? = null

        @JvmStatic
        fun isPlaying(): Boolean = current == PLAYING
    }
}
