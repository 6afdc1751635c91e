package app.news.data.source

import app.catalog.model.CpuResponse as CodedValue
import app.ui.components.SessionInfo
import app.ui.components.StringPair

/**
 * 新闻数据源接口
 * 定义新闻相关的数据读写操作
 */
interface NewsDataSource {

    /**
     * 分页读取新闻数据
     */
    suspend fun fetchNewsPage(
        channel: String,
        category: StringPair,
        page: Int
    ): CodedValue<List<SessionInfo>>

    /**
     * 读取所有新闻
     */
    suspend fun fetchNewsItems(
        channel: String,
        category: StringPair
    ): List<SessionInfo>?

    /**
     * 按整数参数读取新闻列表
     */
    suspend fun fetchNewsCount(
        channel: String,
        category: Int
    ): CodedValue<List<SessionInfo>>

    /**
     * 读取分类列表
     */
    suspend fun fetchNewsIds(
        channel: String,
        category: Int
    ): CodedValue<List<StringPair>>

    /**
     * 保存新闻
     */
    suspend fun saveNews(
        channel: String,
        category: StringPair,
        newsList: List<SessionInfo>?
    ): Boolean
}
