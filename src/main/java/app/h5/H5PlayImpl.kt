/*
 * Registered under a route path, the class treats the H5PlayActivity screen as available only if
 * it can actually be launched, so checking availability starts that screen; init does nothing.
 */
package app.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play
import vl.xk.zn.Ktly as H5PlayActivity

@Route(path = "/h5/play")
class H5PlayImpl : H5Play {
    override fun init( context: Context ) { }

    override fun isAvailable( context: Context ): Boolean {
        val intent = Intent( context, H5PlayActivity::class.java )

        // A non-Activity context has no task to launch into, so the new-task flag is added for it.
        if (context !is Activity) {
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK )
        }

        // Any exception from the launch becomes a false result instead of propagating.
        try {
            context.startActivity( intent )
        } catch (e: Exception) {
            return false
        }

        return true
    }
}
