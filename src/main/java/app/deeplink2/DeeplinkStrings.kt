/*
 * Supplies the scene pool counter's MMKV key names; the inherited lastShowKey resolves to
 * pool_last_show through displayKey.
 */
package app.deeplink2

/** Storage keys of the scene pool's counter. */
class DeeplinkStrings : CountLimitRecorder.SimpleCountRepository() {
    override val displayKey: String get() = "pool_last_show"
    override val dailyKey: String get() = "pool_day"
    override val displayCountKey: String get() = "pool_show_count"
    override val dailyCountKey: String get() = "pool_daily_count"
}
