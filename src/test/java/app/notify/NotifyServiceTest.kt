/*
 * The first test starts NotifyService through Robolectric and reads the foreground notification it
 * posted, expecting id 33841 and the ongoing flag. The second checks that WorkManager already
 * holds an enqueued NotifyUpdateWork. It then runs that worker's doWork with hand-built
 * WorkerParameters and expects success and a start of NotifyService. The service needs the app
 * component and MMKV in place before it is built.
 */
package app.notify

import app.android.Components
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.mc.cpyr.camera.service.NotifyUpdateWork
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Foreground notification: the service puts itself in the foreground with the progress notification. */
@RunWith(RobolectricTestRunner::class)
class NotifyServiceTest {

    @Test
    fun theServiceShowsItsOngoingNotification() {
        val app = RuntimeEnvironment.getApplication()
        // Set up before buildService, because create() and startCommand run the service's own code
        // at once.
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
        MMKV.initialize(app)
        // startCommand passes flags 0 and start id 1; the foreground notification is recorded
        // while the service handles it.
        val service = Robolectric.buildService(NotifyService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(33841, shadowOf(service).lastForegroundNotificationId)
        // FLAG_ONGOING_EVENT marks a notification the user cannot swipe away.
        assertEquals(true, notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun theUpdateQueuedAtTheAppsStartStartsTheService() {
        val app = RuntimeEnvironment.getApplication()
        // the app's start queues the update work
        val queued = WorkManager.getInstance(app)
            .getWorkInfos(WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED)).build()).get()
        // The work is matched by a tag equal to the worker's class name, which WorkManager adds to
        // every request.
        assertTrue(queued.any { NotifyUpdateWork::class.java.name in it.tags })

        // WorkManager runs no work under Robolectric (no default process): the worker is run as it would run it
        val direct = Executor { it.run() }
        // The updaters return futures that never complete, so doWork must not wait on them.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        assertEquals(ListenableWorker.Result.success(), NotifyUpdateWork(app, params).doWork())
        // nextStartedService takes the earliest service start recorded on the application, here
        // the one doWork made.
        assertEquals(NotifyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
