/*
 * Publishes the current BatteryMonitor info once per call.
 */
package app.ad.lifecycle

/**
 * 将[BatteryMonitor.info]发布到[BatteryMonitor.stateSource]
 */
suspend fun batteryTask() {
    BatteryMonitor.publishState(BatteryMonitor.info)
}
