/*
 * A mutable holder whose defaults apply until a caller changes them.
 */
package app.ads.sdk.core.engine.options

/** Settings of the SDK's image loader. */
class ImageOptions {
    var logEnabled = true
    var debugEnabled = false
    var autoInit = true
    var strictMode = false
}
