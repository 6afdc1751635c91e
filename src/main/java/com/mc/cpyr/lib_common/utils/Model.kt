/*
 * Constants with no fields; their ordinals follow declaration order, from LOTTERY at 0 to PHRASE
 * at 2.
 */
package com.mc.cpyr.lib_common.utils

/**
 * 当前所在的玩法
 */
enum class Model {
    LOTTERY,
    SCRATCH,
    PHRASE
}
