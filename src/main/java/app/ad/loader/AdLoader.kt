package app.ad.loader

import app.ad.model.AdItem

/**
 * 广告加载器接口
 */
interface AdLoader {
    /**
     * 加载广告数据
     * ---
     * @param placements 需要请求的广告位
     * @return List<AdItem> 返回广告数据
     */
    fun loadAds(placements: List<String>) : List<AdItem>
}
