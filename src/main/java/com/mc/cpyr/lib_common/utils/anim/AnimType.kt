package com.mc.cpyr.lib_common.utils.anim

/** The kinds of view animation the animation drivers run, in the order of their drivers. */
enum class AnimType {
    /** Scales the view up and back (a set of two animators). */
    ZOOM,

    /** Counts a value from its start to its end. */
    VALUE,

    /** Turns the view. */
    ROTATION
}
