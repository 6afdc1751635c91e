/*
 * A single suspending step; being a fun interface, it can be written as a lambda.
 */
package app.base.ui.scene.step.action

/** One step of a scene page, run when the page is first shown. */
fun interface SceneAction {
    suspend fun execute()
}
