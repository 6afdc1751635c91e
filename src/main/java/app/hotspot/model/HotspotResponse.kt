package app.hotspot.model

import com.google.gson.annotations.SerializedName

class HotspotResponse<T> {
    @field:SerializedName("success")
    private var success = 0

    @field:SerializedName("result")
    var result: T? = null
}
