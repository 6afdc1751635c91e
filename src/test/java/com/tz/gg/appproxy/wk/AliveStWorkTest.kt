/*
 * Runs one AliveStWork to completion without WorkManager's scheduler. The test builds
 * WorkerParameters by hand with a same-thread executor, calls startWork directly and waits on the
 * returned future for a success result.
 */
package com.tz.gg.appproxy.wk

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.alive.work.AliveScheduler
import app.android.Components
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Keep-alive messages: a run of the worker sends its message and completes. */
@RunWith(RobolectricTestRunner::class)
class AliveStWorkTest {

    @Test
    fun aRunCompletes() {
        val app = RuntimeEnvironment.getApplication()
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
        // This is set before the worker is built, so finishing the run starts nothing further and
        // the single returned result is all there is to check.
        AliveScheduler.disabled = true // the next run is not queued here
        // Runs each task on the calling thread, so work handed to either executor in the
        // parameters has already run by the time the future is read.
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        // The five-second bound makes a worker that never completes its future fail with a
        // TimeoutException instead of hanging the test.
        assertEquals(ListenableWorker.Result.success(), AliveStWork(app, params).startWork().get(5, TimeUnit.SECONDS))
    }
}
