/*
 * Before AutoSize adapts an activity, resets the library's screen size to the activity's current
 * size and picks a design size by orientation: 640 by 360 dp in landscape, 360 by 640 dp
 * otherwise.
 */
package app.config

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class ScreenAdapter : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // Index 0 of getScreenSize is the width and index 1 is the height.
        AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
        AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]

        // Design size follows the current orientation
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) AutoSizeConfig.getInstance().setDesignWidthInDp(640).designHeightInDp = 360 else AutoSizeConfig.getInstance().setDesignWidthInDp(360).designHeightInDp = 640

    }

    /**
     * Nothing is undone here, so the design size stays set until the next onAdaptBefore.
     */
    override fun onAdaptAfter(target: Any?, activity: Activity) {
    }
}
