package lib.wallpaper.core.base.ext

import android.content.res.Resources

/** This many density-independent pixels, in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
