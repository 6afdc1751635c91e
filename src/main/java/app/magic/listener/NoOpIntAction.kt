/*
 * Int callback that ignores its argument, for slots needing a listener.
 */
package app.magic.listener

/**
 * 空操作
 */
object NoOpIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {
        // No-op
    }
}
