/*
 * A one-method callback; implementers react in onPrepared, which passes no arguments.
 */
package lib.wallpaper.core.player

/** Told once the video a page asked for is ready to show. */
interface VideoPlayerEvent {
    fun onPrepared()
}
