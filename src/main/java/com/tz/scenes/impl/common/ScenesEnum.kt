package com.tz.scenes.impl.common

/** The scenes a receiver or popup reports under, each with its type tag. */
enum class ScenesEnum(val type: String) {
    HOME("home")
}
