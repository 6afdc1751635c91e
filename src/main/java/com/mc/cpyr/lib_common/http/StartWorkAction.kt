/*
 * Opens a TCP socket to a fixed host on port 80 in a background coroutine and stores the outcome
 * in NetworkUpdateScheduler.enabled. It then completes the worker's future with success and
 * schedules the next check. attachCompleter returns before any network work runs.
 */
package com.mc.cpyr.lib_common.http

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import app.alive.work.AliveScheduler
import app.util.codec.ByteStringDecoder
import app.update.NetworkUpdateScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder
import java.net.InetSocketAddress
import java.net.Socket

object StartWorkAction : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        // GlobalScope ties this coroutine to no worker lifecycle, so stopping the worker does not
        // cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val socket = Socket()
                socket.soTimeout = 5000
                val connectOk =
                    socket.connect(
                        InetSocketAddress(
                            StringDecoder.decode(
                                byteArrayOf(1, 118, 1, 47, 77, 44, 69, 33, 84, 122, 25, 118, 27),
                                118
                            ), 80
                        )
                    ).let {
                        // connect returns Unit, so the outcome comes from isConnected; a failed
                        // connect throws and goes to the catch instead.
                        val result = socket.isConnected
                        socket.close()
                        result
                    }
                NetworkUpdate.logger.info(ByteStringDecoder.decode(byteArrayOf(), 123) + connectOk)
                NetworkUpdateScheduler.enabled = connectOk
            } catch (e: Exception) {
                NetworkUpdate.logger.error(StringDecoder.decode(byteArrayOf(), 100))
                NetworkUpdateScheduler.enabled = false
                // On an exception the future completes here and a retry is scheduled with 1500.
                // Execution then falls through below, where the later set finds the future already
                // completed.
                completer.set(ListenableWorker.Result.Success())
                NetworkUpdateScheduler.scheduleNetworkUpdate(1500L)
            }
            completer.set(ListenableWorker.Result.Success())
            NetworkUpdateScheduler.scheduleNetworkUpdate(AliveScheduler.secondDelta(60).toLong())
        }
        // The returned object is only the future's debug tag.
        return StringDecoder.decode(byteArrayOf(), 134)
    }
}
