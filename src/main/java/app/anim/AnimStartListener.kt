package app.anim

import android.animation.AnimatorListenerAdapter

/** The popup's listener on its animation; the popup reacts to none of its events past loading. */
class AnimStartListener : AnimatorListenerAdapter()
