/*
 * Sends an image URL to a remote cartoon-style image service and publishes the returned image
 * through the view model's resultLiveData. The extension function builds a session and a request,
 * posts it, and parses the JSON reply into an ApiResponse using the type from CartoonPicType. It
 * then casts the payload to ImageResultRequestTwo.
 */
package oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.codec.builder.core.StringAppender
import app.codec.text.core.impl.StringCodec
import app.net.api.Session
import app.main.module.cloud.api.CartoonPicType
import app.image.request.ImageRequest
import app.image.request.ImageResultRequestTwo
import app.cloud.model.ApiResponse
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException

suspend fun MagicCameraResultViewModel.reqCartoonPic(picUrl: String) {
    // The object from Session.initialize() has initialize() called on it before use.
    val session = Session.initialize().apply { initialize() }
    val request = ImageRequest().apply {
        setImage(picUrl)
        setRspImgType(StringCodec.decode(byteArrayOf(), 223))
    }
    // The !! throws NullPointerException when no inner session exists; the parsed ApiResponse
    // becomes the value of let.
    val response = session.session!!.let {
        val type = CartoonPicType(it)
        // This is declared outside try so the catch block can include the raw reply text.
        var jsonString = ""
        try {
            jsonString = it.post(request, o0oo00o_2.ooOO00o0(byteArrayOf(), 61))
            it.gson.fromJson<ApiResponse<*>>(jsonString, type.type)
        } catch (t: JsonSyntaxException) {
            // Malformed response: report the raw text together with the parser message
            val builder = StringBuilder()
            StringAppender.decodeAndAppend(byteArrayOf(), 12, builder, jsonString)
            throw TencentCloudSDKException(builder.append(o0oo00o_2.ooOO00o0(byteArrayOf(), 196)).append(t.message).toString())
        }
    }
    // The cast fails with an exception if the payload is null or of another type.
    val resultImage = response.response as ImageResultRequestTwo
    resultLiveData.postValue(resultImage.resultImage)
}
