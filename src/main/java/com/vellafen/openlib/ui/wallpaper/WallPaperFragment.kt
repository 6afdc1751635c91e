/*
 * Takes the current bitmap from the activity-scoped BitmapState view model and hands it to
 * WallpaperManager, choosing the call by platform level.
 */
package com.vellafen.openlib.ui.wallpaper

import android.app.WallpaperManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.wallpaper.viewmodel.BitmapState

/** A page that applies its activity's wallpaper picture (the shared [BitmapState]) to both the home and the lock screen. */
open class WallPaperFragment : Fragment() {

    open fun applyWallpaper() {
        // Scoping the provider to the activity gives every fragment of that activity the same
        // BitmapState; with no bitmap set, the method returns without touching the wallpaper.
        val bitmap = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[BitmapState::class.java].bitmap.value ?: return
        val manager = WallpaperManager.getInstance(requireContext())
        // From API 24 one call can set both screens through the flags; older levels offer only the
        // single-bitmap setBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
        } else {
            manager.setBitmap(bitmap)
        }
    }
}
