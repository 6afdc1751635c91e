/*
 * Runs each cloud effect request up to the point where the client refuses to send it, then checks
 * that nothing reaches the view model's or the edit state's LiveData. The suspend calls run under
 * runBlocking, so the exception thrown inside them reaches assertThrows on the test thread. One
 * test instead checks how a request object becomes JSON parameters.
 */
package app.magic

import app.cloud.model.ApiParams
import app.background.gallery.vm.EditViewState
import app.background.gallery.vm.segmentPortraitPic
import app.image.request.ImageRequest
import app.net.http.NetworkModule
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import kotlinx.coroutines.runBlocking
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.MagicCameraResultViewModel
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.reqCartoonPic
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.reqSwapGender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The face-effect cloud requests (the magic result and the background editor's portrait cutout): each effect request is built and handed to the face-effect client,
 * which stops before any server because the service's host is a hidden string; no result is posted.
 */
@RunWith(RobolectricTestRunner::class)
class CloudRequestsTest {

    @Test
    fun swapGenderStopsAtTheHiddenHostWithoutAResult() {
        val model = MagicCameraResultViewModel()
        // assertThrows returns the exception so its message can be checked, and the LiveData stays
        // null because the failure comes before any result is posted.
        val error = assertThrows(TencentCloudSDKException::class.java) {
            runBlocking { model.reqSwapGender(7L, "1") }
        }
        assertTrue(error.message!!.contains("no host"))
        assertNull(model.resultLiveData.value)
    }

    @Test
    fun cartoonStopsAtTheHiddenHostWithoutAResult() {
        val model = MagicCameraResultViewModel()
        assertThrows(TencentCloudSDKException::class.java) {
            runBlocking { model.reqCartoonPic("https://example.invalid/p.jpg") }
        }
        assertNull(model.resultLiveData.value)
    }

    @Test
    fun pictureRequestSendsOnlyTheFieldsThatWereSet() {
        val request = ImageRequest().apply { setImage("abc") }
        // toJsonObject writes only the fields that were set, so a request with just the image
        // gives a single entry named "Image".
        val json = ApiParams.toJsonObject(request)
        assertEquals("abc", json.get("Image").asString)
        assertEquals(1, json.size())
    }

    @Test
    fun portraitCutoutStopsAtTheHiddenHostWithoutAPath() {
        // the network module sets the session's clients up, as the app does before any request
        NetworkModule.instance.value
        val state = EditViewState()
        assertThrows(TencentCloudSDKException::class.java) {
            runBlocking { segmentPortraitPic(state, "abc") }
        }
        // The failure leaves the edit state's file path unset.
        assertNull(state.filePath.value)
    }
}
