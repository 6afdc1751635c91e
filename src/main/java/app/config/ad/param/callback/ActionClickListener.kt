package app.config.ad.param.callback

/** The app's ad-parameter callback, handed to the ad SDK at start-up: the ad event logger. */
typealias ActionClickListener = ad.events.AdEventLogger
