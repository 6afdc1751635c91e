package com.mc.cpyr.lib_common.utils

/**
 * 进入玩法的来源
 */
enum class Source {
    SUSPENSE,
    TAB,
    UNLOCK,
    TASK,
    MAKE_MONEY_TASK,
    MAKE_MONEY,
    ENGINE_RENDER,
    POSITION;

    /** How the source shows in logs. */
    val desp: String
        get() = name.lowercase()
}
