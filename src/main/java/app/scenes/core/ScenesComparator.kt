/*
 * Compares info.id in ascending order, so sorting puts lower ids first and equal ids tie.
 */
package app.scenes.core

import app.popup.scenes.PopupScenes

/** Orders the scene popups by their id. */
class ScenesComparator : Comparator<PopupScenes> {
    override fun compare(a: PopupScenes, b: PopupScenes): Int = a.info.id.compareTo(b.info.id)
}
