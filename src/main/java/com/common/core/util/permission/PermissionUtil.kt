/*
 * On API 29 and above the check returns true without asking anything. Below that, each call checks
 * afresh whether WRITE_EXTERNAL_STORAGE is currently granted to the app context.
 */
package com.common.core.util.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.android.Components

/** Whether the app may save pictures to the device: always from Android 10 on, else with the storage permission. */
object PermissionUtil {

    fun isGranted(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(
            Components.baseAppComponent.context(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
}
