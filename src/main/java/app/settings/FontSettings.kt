/*
 * Shifts the stored scale level down by one. A stored 3 gives level 2, and an unset value gives 1,
 * the large size. Values outside 1 to 3 are shifted the same way.
 */
package app.settings

import app.level.viewmodel.LevelViewModel

/**
 * The text size the user chose: level 0 regular, 1 large, 2 extra large.
 */
class FontSettings private constructor(private val level: Int) {

    fun level(): Int = level

    companion object {
        /** The current choice, from the text scale level (1 to 3, 2 when unset). */
        @JvmStatic
        fun current(): FontSettings = FontSettings((LevelViewModel.getInstance().levelSource.value ?: 2) - 1)
    }
}
