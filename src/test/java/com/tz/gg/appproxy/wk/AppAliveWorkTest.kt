/*
 * Checks how the daily keep-alive worker counts days and how its requests are built. Each test
 * runs AppAliveWork directly with hand-built WorkerParameters and a same-thread executor. It then
 * reads the stored count through AppLogger under AppAliveWork.countKey and counts the events the
 * worker broadcasts through EventBroadcaster. The sink registered in setUp and removed in tearDown
 * collects those events. The stored record and its time in the default preferences are the only
 * state carried from one run to the next.
 */
package com.tz.gg.appproxy.wk

import android.preference.PreferenceManager
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.ListenableWorker
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.alive.work.AliveScheduler
import app.android.Components
import app.bootstrap.EventBroadcaster
import com.base.core.kit.store.record.AppLogger
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Keep-alive job: the daily worker counts one alive day at a time and reports each new one. */
@RunWith(RobolectricTestRunner::class)
class AppAliveWorkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    /**
     * The add happens under the list's own lock, so a broadcast from another thread cannot race
     * it. Only the name is kept because the tests only count events.
     */
    private val sink = EventBroadcaster.Sink { name, _ -> synchronized(events) { events.add(name) } }

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
        AliveScheduler.disabled = true // the next run is not queued here
        // The sink is registered after the component is set, so every event from this test's runs
        // is seen. Because the broadcaster instance is shared, tearDown must remove the sink, or
        // it would also count the next test's events.
        EventBroadcaster.instance.register(sink)
    }

    @After
    fun tearDown() = EventBroadcaster.instance.unregister(sink)

    private val direct = Executor { it.run() }

    private fun runOnce(): ListenableWorker.Result {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        // A new worker is made for each call. Anything one run leaves for the next must therefore
        // live in the stored record or the preferences, not in the worker.
        return AppAliveWork(app, params).startWork().get(5, TimeUnit.SECONDS)
    }

    @Test
    fun theFirstRunCountsOneDayAndReportsIt() {
        assertEquals(ListenableWorker.Result.success(), runOnce())
        // The !! turns a run that stored no record into a test failure rather than a silent pass.
        assertEquals(1, AppLogger.readRecord(AppAliveWork.countKey)!!.count)
        assertEquals(1, events.size)
    }

    @Test
    fun aSecondRunOnTheSameDayCountsNothing() {
        runOnce()
        // The second run finds the stored time within the current day, so neither the count nor
        // the event list grows.
        runOnce()
        assertEquals(1, AppLogger.readRecord(AppAliveWork.countKey)!!.count)
        assertEquals(1, events.size)
    }

    @Test
    fun aRunAfterOneAmOfTheNextDayCountsTheNextDay() {
        runOnce()
        // The stored last-run time, kept in the default preferences under the count key plus
        // "_time", is moved back two days. Two days clears the one-in-the-morning boundary
        // whatever the current hour, so the next run sees a later day.
        val twoDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putLong(AppAliveWork.countKey + "_time", twoDaysAgo).commit()
        runOnce()
        assertEquals(2, AppLogger.readRecord(AppAliveWork.countKey)!!.count)
        assertEquals(2, events.size)
    }

    @Test
    fun requestsWaitForANetworkBackOffLinearlyAndDelayOnlyWhenAsked() {
        // buildRequest takes the delay in seconds, so 90 becomes an initialDelay of 90 000 ms and
        // 0 leaves it at 0. The backoff is linear at 15 000 ms, and every request waits for a
        // connected network.
        val delayed = AliveScheduler.buildRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), 90).build()
        assertEquals(NetworkType.CONNECTED, delayed.workSpec.constraints.requiredNetworkType)
        assertEquals(BackoffPolicy.LINEAR, delayed.workSpec.backoffPolicy)
        assertEquals(15_000L, delayed.workSpec.backoffDelayDuration)
        assertEquals(90_000L, delayed.workSpec.initialDelay)
        val now = AliveScheduler.buildRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), 0).build()
        assertEquals(0L, now.workSpec.initialDelay)
    }
}
