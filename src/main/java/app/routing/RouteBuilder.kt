/*
 * One lazily made instance builds ARouter postcards and injects route arguments into a target
 * through ARouter.
 */
package app.routing

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's route builder over ARouter. A path that ARouter refuses to parse (an empty one) gives
 * a postcard with no group: its navigation finds no route and returns null, as ARouter does for
 * any unknown path.
 */
class RouteBuilder private constructor() {

    fun build(path: String): Postcard {
        // Only a path shaped like "/group/..." goes to ARouter: "/main/home" does, while "main" or
        // "/main" gets a group-less postcard.
        if (path.isEmpty() || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            return Postcard(path, "")
        }
        return ARouter.getInstance().build(path)
    }

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    companion object {
        private val builder by lazy { RouteBuilder() }

        @JvmStatic
        fun getInstance(): RouteBuilder = builder
    }
}
