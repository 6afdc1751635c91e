/*
 * Holds a single shared, nullable MediaPlayer reference, exposed to Java as a plain static field.
 */
package app.animation.fly

import android.media.MediaPlayer

object SoundPlayer {
    @JvmField
    var player: MediaPlayer? = null
}
