/*
 * Copies log files from the app's internal files directory into a "logs" folder in the external
 * cache each time the app returns to the foreground. LifecycleChecker observes lifecycle events:
 * it logs each stop and start, and on start it runs one shared AutoSaveRunnable. That runnable
 * throttles itself with an ElapsedTimer. On the IO dispatcher it then flushes the xlog appender
 * and closes it under VLog's write lock. It copies files that are missing or newer, runs VLog's
 * flush task and logs how long the pass took.
 */
package com.tz.gg.kits

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.kit.core.component.holder.baseAppComponent
import app.base.kit.core.file.log.VLog
import app.file.XlogFileFilter
import app.file.Logger
import app.navigation2.ElapsedTimer
import app.util.codec.strings.core.StringCodec
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import okio.source
import support.text.StringDecoder
import java.io.File
import java.io.IOException

object LogHelper {

    init {
        // decodes a string at class load; the result is not kept
        StringCodec.decode(byteArrayOf(), 130)
    }

    class LifecycleChecker : LifecycleObserver {

        /**
         * The runnable is created on the first foreground event and reused after that, so its
         * limiter keeps its state across every start.
         */
        private val lazyRunnable = lazy { AutoSaveRunnable() }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            Logger.log(StringCodec.decode(byteArrayOf(), 125), StringCodec.decode(byteArrayOf(), 208))
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            Logger.log(StringCodec.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 133))
            lazyRunnable.value.run()
        }
    }

    class AutoSaveRunnable : Runnable {
        private val limiter = ElapsedTimer()
        override fun run() {
            // If throttle with a 60000 ms window returns -1L, the run ends before any coroutine is
            // launched.
            if (limiter.throttle(60000L) == -1L) return
            // The job runs in GlobalScope, so it is not tied to the observer and is not cancelled
            // when the app stops.
            GlobalScope.launch(Dispatchers.IO) {
                val tag = StringCodec.decode(byteArrayOf(), 11)
                val s = System.currentTimeMillis()

                val c = baseAppComponent.context
                val dumpSrc = File(c.filesDir, "")//文件默认路径
                val dumpDst = File(File(c.externalCacheDir, "logs"), "")//文件备份路径
                // A failed mkdirs is not checked here; the directory check below sends that case
                // to the error branch.
                if (!dumpDst.exists()) dumpDst.mkdirs()

                if (dumpDst.exists() && dumpDst.isDirectory) {
                    /* 路径合法 */
                    Log.appenderFlushSync(true)

                    // The appender was flushed first, so the files listed here already hold
                    // buffered entries. If listFiles returns null, the check below treats it like
                    // an empty list.
                    val srcFiles = dumpSrc.listFiles(XlogFileFilter)
                    if (!srcFiles.isNullOrEmpty()) {
                        // The write lock is held while the appender is closed and the files are
                        // copied. The outer finally releases it even if flushTask throws.
                        VLog.IMPL_LOCK.writeLock().apply {
                            lock()
                            try {
                                // Closing the appender stops writes into the source files while
                                // they are copied.
                                Log.appenderClose()
                                try {
                                    for (src in srcFiles) {
                                        val dst = File(dumpDst, src.name)
                                        // A file whose source was modified at 2000 and whose copy
                                        // was modified at 1000 is copied again; equal times are
                                        // skipped.
                                        if (!dst.exists() || dst.lastModified() < src.lastModified()) {
                                            try {
                                                // streams are closed by hand: source first, then sink
                                                val bs = src.source().buffer()
                                                // If opening the sink fails, the source that is
                                                // already open is closed before the error is
                                                // rethrown.
                                                val bd = try {
                                                    dst.sink().buffer()
                                                } catch (e: Throwable) {
                                                    bs.close()
                                                    throw e
                                                }
                                                try {
                                                    bd.writeAll(bs)
                                                    bd.flush()
                                                } catch (e: Throwable) {
                                                    bs.close()
                                                    bd.close()
                                                    throw e
                                                }
                                                bs.close()
                                                bd.close()
                                            } catch (e: IOException) {
                                                // An IOException skips only this file and the loop
                                                // goes on. Other throwables leave the loop and reach
                                                // the finally blocks.
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } finally {
                                    // This runs after any copy outcome; when flushTask is null
                                    // nothing runs.
                                    VLog.flushTask?.run()
                                }
                            } finally {
                                unlock()
                            }
                        }
                    }
                } else {
                    // Reached when the backup path is not a directory or could not be created.
                    println("Dump xlog error. 'd' dir not found")
                }

                // The elapsed time covers the whole pass: s = 1000 and t = 1250 gives 250 ms. It
                // is logged even when nothing was copied.
                val t = System.currentTimeMillis()
                VLog.getLogger(StringCodec.decode(byteArrayOf(), 196))
                    .d("[" + tag + StringDecoder.decode(byteArrayOf(), 229) + (t - s) + StringDecoder.decode(byteArrayOf(), 72))
            }
        }
    }
}
