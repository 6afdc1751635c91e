/*
 * Holds the result image of the magic-camera screen in resultLiveData and fills it from remote
 * image requests. changeAgePic is defined here, and the cartoon and gender-swap requests are
 * extension functions that post to the same field. Each request is built from a picture id or URL,
 * then posted through the session. The reply is parsed into an ApiResponse and cast to a result
 * type whose image string is published.
 */
package oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult

import androidx.lifecycle.MutableLiveData
import OOO0OO.oOoo0oo0.o0oo00o_2
import kotlinx.coroutines.Dispatchers
import app.codec.builder.core.StringAppender
import app.codec.text.core.impl.StringCodec
import app.base.ui.BaseViewModel
import app.net.api.Session
import app.main.module.cloud.api.ChangeAgePicType
import app.image.request.ImageResultRequest
import app.image.request.RequestBuilder
import app.image.request.RequestItem
import app.cloud.model.ApiResponse
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MagicCameraResultViewModel : BaseViewModel() {

    /**
     * Observers receive the latest result image; each request overwrites the previous one.
     */
    val resultLiveData = MutableLiveData<String>()


    /**
     * Posts an age-change request for the picture identified by picId and picUrl, then publishes
     * the resulting image.
     */
    fun changeAgePic(picId: Long, picUrl: String) {
        // The blocking post and parse run on the IO dispatcher, so callers return at once and
        // results arrive only through resultLiveData.
        launch(Dispatchers.IO) {
            val session = Session.initialize().apply { initialize() }
            val request = RequestBuilder().apply {
                setParam(picUrl)
                setType(o0oo00o_2.ooOO00o0(byteArrayOf(), 162))
                // The request carries exactly one item, holding picId.
                setItems(arrayOf(RequestItem().apply {
                    setId(picId)
                }))
            }
            val response = session.session!!.let {
                val type = ChangeAgePicType(it)
                var jsonString = ""
                try {
                    jsonString = it.post(request, StringCodec.decode(byteArrayOf(), 204))
                    // Only JsonSyntaxException is turned into a TencentCloudSDKException; failures
                    // from post itself propagate unchanged and end the coroutine.
                    it.gson.fromJson<ApiResponse<*>>(jsonString, type.type)
                } catch (t: JsonSyntaxException) {
                    // Malformed response: report the raw text together with the parser message
                    val builder = StringBuilder()
                    StringAppender.appendDecoded(byteArrayOf(), 174, builder, jsonString)
                    throw TencentCloudSDKException(builder.append(StringCodec.decode(byteArrayOf(), 1)).append(t.message).toString())
                }
            }
            val resultImage = response.response as ImageResultRequest
            // postValue is used because this runs off the main thread; observers get the value
            // later on the main thread.
            resultLiveData.postValue(resultImage.resultImage)
        }
    }

}
