/*
 * Writes the label of each retained animation event into the owner's gold text view. A null event
 * throws.
 */
package app.ui.progress

import app.ui.animation.AnimationEvent
import androidx.lifecycle.Observer

  class GoldObserver<T>(@JvmField val owner: GoldSubscriber) : Observer<AnimationEvent?> {
      override fun onChanged( animationEvent: AnimationEvent?) {
          animationEvent!!.apply {
              if (isRetained()){
                  owner.goldView.myselfGold.text= "${this.label}"
              }

          }
      }
  }
