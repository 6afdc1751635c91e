/*
 * Runs as a WorkManager worker whose startWork returns at once the future built from the shared
 * StartWorkAction resolver, which does the actual work; the companion supplies the logger that
 * resolver writes to.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.base.log.core.file.api.LoggerFactory
import app.util.codec.ByteStringDecoder
import com.google.common.util.concurrent.ListenableFuture
import support.text.StringDecoder

class NetworkUpdate(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 25)
        }

        /**
         * Custom getter, so each access calls getLogger again instead of caching one logger.
         */
        internal val logger: LoggerFactory.Logger
            get() = LoggerFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 136))
    }

    override fun startWork(): ListenableFuture<Result> {

        return CallbackToFutureAdapter.getFuture(StartWorkAction)
    }
}
