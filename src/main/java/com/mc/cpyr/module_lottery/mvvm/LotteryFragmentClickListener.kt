/*
 * On each click, sends a local broadcast with a fixed action and no extras through the app
 * component's context; LotteryFragment sets it as its spin button listener.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.android.Components.BaseAppComponent as AppComponent
import app.android.Components
import com.strings.codec.text.util.StringCodec

object LotteryFragmentClickListener : View.OnClickListener {
    override fun onClick(v: View) {

        val appComponent: AppComponent = Components.baseAppComponent
        val intent = Intent(StringCodec.decode(byteArrayOf(), 7))
        LocalBroadcastManager.getInstance(appComponent.context())
            .sendBroadcast(intent)
    }
}
