/*
 * Holds one process-wide ad configuration, built lazily on first read of AdRuntime.instance.
 * Callers chain the add methods; each one changes a shared list or map and returns the same
 * object. Ad sources and placements are published through LiveData holders, and loadState is
 * another name for adQueue. peekAd and findAd read the current adQueue value without observing it.
 * The collections are plain mutable ones with no locking.
 */
package ad.config

import androidx.lifecycle.MutableLiveData
import OOO0OO.oOoo0oo0.o0oo00o_2
import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.ad.filter.model.FilterRule
import app.ad.filter.model.FilterRuleList
import ad.config.model.PlacementId
import app.catalog.model.Action
import app.catalog.model.CodedValue
import app.catalog.model.Function

public class AdConfig private constructor() {

    /** 广告源队列 */
    public val adQueue = MutableLiveData<CodedValue<FilterRuleList>>()

    /** 广告位 */
    public val keyQueue = MutableLiveData<CodedValue<PlacementId>>()

    /** 标签 */
    public val tags: MutableList<String> = mutableListOf()

    /** 关键词 */
    public val keywords: MutableList<String> = mutableListOf()

    public val blockedUrls: MutableList<String> = mutableListOf()

    public val extras: MutableMap<String, Long> = mutableMapOf()

    /** 全局处理器列表 */
    public var processors: MutableList<Action<AdResult<AdRequest>>> = mutableListOf()

    /** 过滤器列表 */
    public var filters: MutableList<Function<FilterRule, Boolean>> = mutableListOf()

    /** 是否可用 */
    public var enabled: Boolean = false

    // 广告位的加载结果 (code 0 为成功)
    public val loadState get() = adQueue

    // 按来源出图的配置; 有值时按来源选择样式
    public var sourceConfig: Any? = null

    // 添加长整型额外数据
    public fun addLongExtra(key: String, value: Long): AdConfig {
        // A repeated key replaces the earlier value: adding "a" with 1 and then with 2 leaves 2.
        extras[key] = value
        return this
    }

    // 添加过滤器
    public fun addFilter(processor: Function<FilterRule, Boolean>): AdConfig {
        // Filters stay in call order and duplicates are kept, so adding one twice stores it twice.
        filters.add(processor)
        return this
    }

    // 添加处理器
    public fun addProcessor(processor: Action<AdResult<AdRequest>>): AdConfig {
        // setAdEventConsumer also ends here, so consumers and processors share one list and one
        // order.
        processors.add(processor)
        return this
    }

    // 设置广告事件的消费者: 它和处理器一样收到每个广告结果
    public fun setAdEventConsumer(consumer: Action<AdResult<AdRequest>>): AdConfig = addProcessor(consumer)

    // 添加关键词
    public fun addKeyword(keyword: String): AdConfig {
        keywords.add(keyword)
        return this
    }

    // 查看当前广告数据
    public fun peekAd(): FilterRuleList? {
        // Returns null until a value has been set on adQueue.
        return adQueue.getValue()?.data
    }

    // 按名称查找规则
    public fun findAd(name: String): FilterRule? {
        // Passes 0 as the second argument to findRule, and returns null when no ad list is
        // present.
        return peekAd()?.findRule(name, 0)
    }

    public companion object AdRuntime {

        /**
         * lazy defaults to synchronized mode, so concurrent first reads still build a single
         * AdConfig.
         */
        private val instanceLazy = lazy { AdConfig() }

        init {
            // 结果未使用
            o0oo00o_2.ooOO00o0(byteArrayOf(), 234)
        }

        val instance: AdConfig
            get() {
                return instanceLazy.value
            }
    }
}
