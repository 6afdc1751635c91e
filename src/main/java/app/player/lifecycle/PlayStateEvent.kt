package app.player.lifecycle

import com.mc.cpyr.module_player.PlayState

/**
 * 播放状态事件数据类
 *
 * @property state 当前播放状态
 */
data class PlayStateEvent(@JvmField val state: PlayState)
