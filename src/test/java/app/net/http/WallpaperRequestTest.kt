/*
 * Checks that AppSdk.settings is an AppInfoImpl and is the same object that SdkHolder.sdk holds.
 * It then runs getWallpaperDataFromNet under runBlocking and expects an IllegalArgumentException
 * whose message mentions the URL.
 */
package app.net.http

import app.core.sdk.base.AppSdk
import app.info.noop.AppInfoImpl
import app.net.http.repository.ImageNetDataRepository
import app.sdk.SdkHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallpaper data request: signed with the SDK settings that the start-up hands over, it stops at its hidden host. */
@RunWith(RobolectricTestRunner::class)
class WallpaperRequestTest {

    @Test
    fun isSignedAndBuiltThenStopsAtItsHiddenHost() {
        assertTrue(AppSdk.settings is AppInfoImpl)
        assertSame(SdkHolder.sdk.get(), AppSdk.settings)

        // runCatching turns the thrown exception into a value, so a call that returns normally
        // leaves error null and fails the assertion; error.toString() becomes the failure message.
        val error = runCatching { runBlocking { ImageNetDataRepository().getWallpaperDataFromNet() } }.exceptionOrNull()
        // the base URL is hidden (empty): Retrofit refuses it when the service is built, after the signing
        assertTrue(error.toString(), error is IllegalArgumentException && error.message!!.contains("URL"))
    }
}
