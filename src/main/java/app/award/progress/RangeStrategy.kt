/*
 * The contract DisplayConfig holds for mapping a float value to a bucket index, a random count,
 * and a list of integer ranges.
 */
package app.award.progress

interface RangeStrategy {
    val ranges: kotlin.collections.MutableList<IntRange>
    fun pickRandomCount(value: Float): Int
    fun getBucket(value: Float): Int
}
