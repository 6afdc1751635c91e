/*
 * Models the animation callbacks a driver reports as one sealed family of events. Each subclass
 * returns fixed values from isStart, isEnd and isRetained, so a subscriber can branch on those
 * flags or on the subclass type.
 */
package app.ui.animation

import android.animation.Animator

/**
 * Only NamedEvent sets label, and only StartEvent and EndEvent pass an animator. Every other
 * subclass leaves both null.
 */
sealed class AnimationEvent(val label: String? = null, val animator: Animator? = null) {
  abstract fun isStart(): Boolean
  abstract fun isEnd(): Boolean
  abstract fun isRetained(): Boolean

  class StartEvent(animator: Animator?) : AnimationEvent(animator = animator) {
    override fun isStart(): Boolean {
      return true
    }

    override fun isEnd(): Boolean {
      return false
    }

    override fun isRetained(): Boolean {
      return false
    }
  }

  class EndEvent(animator: Animator?) : AnimationEvent(animator = animator) {
    override fun isStart(): Boolean {
      return false
    }

    override fun isEnd(): Boolean {
      return true
    }

    override fun isRetained(): Boolean {
      return false
    }
  }

  class CancelEvent() : AnimationEvent() {
    override fun isStart(): Boolean {
      return false
    }

    override fun isEnd(): Boolean {
      return false
    }

    override fun isRetained(): Boolean {
      return false
    }
  }

  class RepeatEvent() : AnimationEvent() {
    override fun isRetained(): Boolean {
      return false
    }

    override fun isStart(): Boolean {
      return false
    }

    override fun isEnd(): Boolean {
      return false
    }
  }

  /**
   * This is the only subclass whose isRetained returns true, because ready is fixed at true.
   */
  class NamedEvent(label: String) : AnimationEvent(label) {
    val ready: Boolean = true

    override fun isRetained(): Boolean {
      return ready
    }

    override fun isStart(): Boolean {
      return false
    }

    override fun isEnd(): Boolean {
      return false
    }
  }
}
