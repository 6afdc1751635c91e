package app.notify

import app.android.Components
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
        MMKV.initialize(app)
        val service = Robolectric.buildService(NotifyService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(33841, shadowOf(service).lastForegroundNotificationId)
        assertEquals(true, notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
    }
}
