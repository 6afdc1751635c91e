package com.request.core.api.impl

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.common.core.util.permission.PermissionUtil

/** Goes on with [callback] once saving is allowed; until then the user is told why ([text]) and goes on with OK. */
object PermissionHelper {

    fun request(context: Context, text: String, callback: () -> Unit) {
        if (PermissionUtil.isGranted()) {
            callback()
            return
        }
        AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
