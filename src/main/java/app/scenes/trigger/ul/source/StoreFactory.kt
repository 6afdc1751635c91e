/*
 * Builds HEnv's lazy CountLimitRecorder from HomeConfig, ConfigKeys and HEnv's log sink.
 */
package app.scenes.trigger.ul.source

import app.deeplink2.CountLimitRecorder

object StoreFactory : () -> CountLimitRecorder {

    override fun invoke(): CountLimitRecorder = CountLimitRecorder(
        HomeConfig(),
        ConfigKeys(),
        HEnv.limitConfig
    )
}
