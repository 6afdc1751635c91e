package app.ext

import android.content.Context
import common.util.LazyFactory

/** [dp] in pixels on that context's screen. */
fun dp2px(context: Context, dp: Int): Int = LazyFactory.dpToPx(context, dp)
