/*
 * Asks AppConfigManager for a refreshed config, then logs a decoded fixed message into the view
 * model's messages.
 */
package app.console.fragment

import app.appconfig.manager.AppConfigManager
import app.debug.DebugFlags
import app.util.codec.StringDecoder

/**
 * 输出运行状态
 */
suspend fun loadConsole(vm: ConsoleViewModel) {
    AppConfigManager.instance.requestConfig(
        isRefresh = true
    )
    DebugFlags.log(vm.messages, StringDecoder.decode(byteArrayOf(), 104))
}
