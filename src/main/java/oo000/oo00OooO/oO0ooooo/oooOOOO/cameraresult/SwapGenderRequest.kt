/*
 * Requests a gender swap for a picture and publishes the returned image through the view model's
 * resultLiveData. The request pairs the gender text with a single item carrying the picture id. It
 * is posted through a freshly initialized session, and the JSON reply is parsed with the type from
 * SwapGenderType. The payload is then cast to ImageResultRequestAlt.
 */
package oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.codec.builder.core.StringAppender
import app.codec.text.core.impl.StringCodec
import app.net.api.Session
import app.main.module.cloud.api.SwapGenderType
import app.main.module.cloud.api.model.GenderRequestBuilder
import app.main.module.cloud.api.model.GenderRequestItem
import app.image.request.ImageResultRequestAlt
import app.cloud.model.ApiResponse
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException

/**
 * This is a suspend function, but the post itself is not moved to another dispatcher, so the
 * caller's context decides which thread blocks.
 */
suspend fun MagicCameraResultViewModel.reqSwapGender(picId: Long, gender: String) {
    val session = Session.initialize().apply { initialize() }
    val request = GenderRequestBuilder().apply {
        setParam(gender)
        setType(StringCodec.decode(byteArrayOf(), 70))
        // Exactly one item is sent, holding picId.
        setItems(arrayOf(GenderRequestItem().apply {
            setId(picId)
        }))
    }
    val response = session.session!!.let {
        val type = SwapGenderType(it)
        var jsonString = ""
        try {
            jsonString = it.post(request, o0oo00o_2.ooOO00o0(byteArrayOf(), 37))
            // When this parse throws JsonSyntaxException, jsonString already holds the reply,
            // which the error message then includes.
            it.gson.fromJson<ApiResponse<*>>(jsonString, type.type)
        } catch (t: JsonSyntaxException) {
            // Malformed response: report the raw text together with the parser message
            val builder = StringBuilder()
            StringAppender.decodeAndAppend(byteArrayOf(), 189, builder, jsonString)
            throw TencentCloudSDKException(builder.append(StringCodec.decode(byteArrayOf(), 50)).append(t.message).toString())
        }
    }
    // The cast fails with an exception if the payload is null or of another type.
    val resultImage = response.response as ImageResultRequestAlt
    // postValue lets this be called from a background thread.
    resultLiveData.postValue(resultImage.resultImage)
}
