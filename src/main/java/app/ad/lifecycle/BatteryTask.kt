package app.ad.lifecycle

/**
 * 将[AdItem.adEntity]发布到[AdItem.valueHolder]
 */
suspend fun batteryTask() {
    AdItem.valueHolder.publish(AdItem.adEntity)
}
