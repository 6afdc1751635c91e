package app.cache.model

import com.google.gson.annotations.SerializedName as ApiField

/** An answer of the app's config server: a code (0 when it went well), a message and the data. */
data class ApiResponse<T>(
    @ApiField("code") val code: Int,
    @ApiField("message") val message: String?,
    @ApiField("data") val data: T?
) {
    fun isSuccess(): Boolean = code == 0 && data != null
}
