package ad.config2

import com.google.gson.annotations.SerializedName as ApiField

class AdCodeIds{
    @ApiField("interstitialCodeId") private var interstitialCodeId = ""
    @ApiField("preAdCodeId") private var preAdCodeId = ""
    @ApiField("excitingAdCodeId") private var excitingAdCodeId = ""
    @ApiField("bannerCodeId") private var bannerCodeId = ""
    @ApiField("minAdCodeId") private var minAdCodeId = ""
    @ApiField("sdkAppid") private var sdkAppid = ""
}
