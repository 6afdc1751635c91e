/*
 * The constants hold no data; only their names and ordinals tell them apart.
 */
package com.mc.cpyr.lib_common.dialog

/**
 * 奖励类型
 */
enum class GameAwardType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
