/*
 * Maps a float value onto six bands (0 to 40, then steps of ten up to 90). For each band it
 * returns either a random count drawn from that band's range or the band's index. Values outside 0
 * to 90 use the final case.
 */
package app.award.progress

import kotlin.random.Random

class DefaultRangeStrategy : RangeStrategy {
    /**
     * The getter builds a new list on every access, so changes a caller makes to the returned list
     * are not kept.
     */
    override val ranges: MutableList<IntRange>
        get() = mutableListOf(
            IntRange(400, 600),
            IntRange(300, 400),
            IntRange(200, 300),
            IntRange(100, 200),
            IntRange(30, 50),
            IntRange(10, 25)
        )

    override fun pickRandomCount(value: Float): Int {
        return when {
            // Branches are tried in order, so a boundary value goes to the lower band: 40 gives 7
            // to 15, while 40.5 gives 3 to 7.
            value in 0f..40f -> (7..15).random(Random.Default)
            value in 40f..50f -> (3..7).random(Random.Default)
            value in 50f..60f -> (2..5).random(Random.Default)
            value in 60f..70f -> (2..3).random(Random.Default)
            value in 70f..80f -> 2
            value in 80f..90f -> (1..2).random(Random.Default)
            else -> 1
        }
    }

    override fun getBucket(value: Float): kotlin.Int {
        return when {
            value in 0f..40f -> 0
            value in 40f..50f -> 1
            value in 50f..60f -> 2
            value in 60f..70f -> 3
            value in 70f..80f -> 4
            // Values above 90 or below 0 reach the else branch and share bucket 5 with this band.
            value in 80f..90f -> 5
            else -> 5
        }
    }
}
