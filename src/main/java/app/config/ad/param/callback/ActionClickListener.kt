package app.config.ad.param.callback

import com.vimedia.ad.common.ADManager

/** The app's ad-parameter callback, handed to the ad SDK at start-up. */
class ActionClickListener : ADManager.ADParamCallback
