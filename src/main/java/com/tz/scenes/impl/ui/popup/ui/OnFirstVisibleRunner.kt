/*
 * Lets a coroutine run a SceneAction's execute by calling run.
 */
package com.tz.scenes.impl.ui.popup.ui

import app.base.ui.scene.step.action.SceneAction

class OnFirstVisibleRunner(val action: SceneAction) {
    suspend fun run() {
        action.execute()
    }
}
