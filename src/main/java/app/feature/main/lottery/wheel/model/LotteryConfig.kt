/*
 * Holds the lottery schedule that is stored as JSON. It has an on flag, an interval and a duration
 * in seconds, a start time in milliseconds, and a list of prize steps with checked flags.
 */
package app.feature.main.lottery.wheel.model

data class LotteryConfig(
    var enabled: Boolean = true,
    var intervalSeconds: Int = 30,
    var durationSeconds: Int = 30,
    var startTime: Long = System.currentTimeMillis(),
    var items: List<ScheduleItem>
) {
    data class ScheduleItem(
        var startValue: Int,
        var endValue: Int,
        var amount: Int,
        var checked: Boolean
    )
}
