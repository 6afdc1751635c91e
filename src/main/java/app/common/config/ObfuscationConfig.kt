/*
 * Reads AppSdk.isEnableDebug on every call, so a change there shows at once.
 */
package app.common.config

import app.bootstrap.AppSdk

/** Release or debug build: production unless the SDK runs with debug enabled. */
object ObfuscationConfig {
    @JvmStatic
    fun isProductionMode(): Boolean = !AppSdk.isEnableDebug
}
