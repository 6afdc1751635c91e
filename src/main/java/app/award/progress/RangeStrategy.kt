package app.award.progress

interface RangeStrategy {
    fun getRanges(): kotlin.collections.MutableList<IntRange>?
    fun pickRandomCount(value: Float): Int
    fun getBucket(value: Float): Int
}
