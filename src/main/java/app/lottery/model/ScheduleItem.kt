package app.lottery.model

/**
 * A daily task of the lottery page: [endValue] of [amount] steps done, reward claimed when
 * [checked]; [startValue] is the task's number.
 */
data class ScheduleItem(
    var startValue: Int,
    var endValue: Int,
    var amount: Int,
    var checked: Boolean
)
