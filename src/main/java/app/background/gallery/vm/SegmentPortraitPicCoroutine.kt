/*
 * Sends one cloud request. It initializes the shared session, wraps the picture path in image
 * parameters, sends them through the session's cached client, and parses the JSON into the type
 * given by RequestBase. The result image is then posted to the view model's filePath LiveData.
 */
package app.background.gallery.vm

import app.cloud.model.ApiResponse
import app.net.api.Session
import app.net.request.RequestBase
import app.net.request.result.ImageParams
import app.net.request.result.ResultParams
import app.util.codec.StringCipher
import app.util.text.BuilderStringDecoder
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import common.codec.StringDecoder

// Sends the portrait segmentation request and posts the result image to the view model.
suspend fun segmentPortraitPic(viewModel: EditViewState, picPath: String) {
    val couldClient = Session.instance
    // Initialization runs before cache is read, and the cache is asserted to be non-null below.
    couldClient.initialize()
    val params = ImageParams()
    params.setImage(picPath)
    // The !! throws NullPointerException if the session holds no cached client.
    val client = couldClient.cache!!
    val requestBase = RequestBase(client)
    val cls = requestBase.type
    // Starts empty so the catch block always has a string to put in its error message.
    var jsonString = ""
    val body: ApiResponse<*>
    // Only JSON syntax errors are caught and wrapped; anything else thrown by sendRequest or
    // fromJson propagates unchanged.
    try {
        jsonString =
            client.sendRequest(params, StringDecoder.decode(byteArrayOf(), 192))
        body = client.gson.fromJson<ApiResponse<*>>(jsonString, cls)
    } catch (tse: JsonSyntaxException) {
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 169, builder, jsonString)
        // The new exception's message combines decoded text, the raw response, and the parser's
        // message.
        throw TencentCloudSDKException(
            builder.append(StringCipher.decode(byteArrayOf(), 242)).append(tse.message).toString()
        )
    }
    // The cast throws ClassCastException if the response payload is not ResultParams.
    val payload = body.response as ResultParams
    // postValue can be called from any thread, and observers receive the value later on the main
    // thread.
    viewModel.filePath.postValue(payload.resultImage)
}
