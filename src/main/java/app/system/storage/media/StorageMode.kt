/*
 * Checks the device's API level on every call; nothing is cached.
 */
package app.system.storage.media

import android.os.Build

/**
 * 存储方式：分区存储（Android Q 起）时图片存到 Pictures 目录，否则存到 DCIM
 */
object StorageMode {
    @JvmStatic
    fun usesPicturesDirectory(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
