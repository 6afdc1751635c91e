/*
 * Converts a level number into a Float scale by direct lookup: 1 gives 1.0, 3 gives 1.3, and 2 or
 * any other value gives 1.2.
 */
package app.level.viewmodel

import androidx.arch.core.util.Function

/**
 * 自定义映射器：把级别映射为 Float 值
 */
class LevelMapper<I, O>(val owner: LevelViewModel.LevelLiveDataProvider): Function<I, O> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I?): O? {
        val pos = input as Int
        val scale = when (pos) {
            1 -> 1.0f
            2 -> 1.2f
            3 -> 1.3f
            else -> 1.2f
        }
        return scale as O
    }
}
