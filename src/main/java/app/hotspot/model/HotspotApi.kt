/*
 * Retrofit endpoint for hotspot top words; its absolute URL bypasses the base URL.
 */
package app.hotspot.model

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface HotspotApi {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): Observable<HotspotResponse<TopWords>>
}
