/*
 * Gson data holder for ad code identifiers, each read from the JSON key named by its annotation.
 */
package ad.config2

import com.google.gson.annotations.SerializedName

class AdCodeIds{
    /**
     * Stays empty when the JSON lacks this key.
     */
    @SerializedName("interstitialCodeId") private var interstitialCodeId = ""
    @SerializedName("preAdCodeId") private var preAdCodeId = ""
    @SerializedName("excitingAdCodeId") private var excitingAdCodeId = ""
    @SerializedName("bannerCodeId") private var bannerCodeId = ""
    @SerializedName("minAdCodeId") private var minAdCodeId = ""
    @SerializedName("sdkAppid") private var sdkAppid = ""
}
