/*
 * Handles a click on the popup's confirm button by logging an event named by the view model's
 * request, then passing the configured result to the fragment's callback.
 */
package app.popup.pre

import android.view.View

import app.storage.scan.EventLog

import common.text.StringDecoder

class PopupClickListener(
    val fragment: PopupScenesPreFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 弹窗点击统计
        EventLog.logEvent(
            fragment.viewModel.getRequest().eventName,
            mapOf(
                StringDecoder.decode(byteArrayOf(), 186) to
                        StringDecoder.decode(byteArrayOf(), 206)
            )
        )
        // 点击后按配置结果回调，并只回调一次
        val result = fragment.viewModel.getScenes().getContent().callbackResult
        fragment.callback?.accept(fragment, result)
        // Clearing the callback here stops the fragment's delayed coroutine from firing it a
        // second time.
        fragment.callback = null
    }
}
