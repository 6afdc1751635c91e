package app.hotspot.model

import io.reactivex.rxjava3.core.Observable as o0000o0O_2
import retrofit2.http.GET

interface HotspotApi {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): o0000o0O_2<HotspotResponse<TopWords>>
}
