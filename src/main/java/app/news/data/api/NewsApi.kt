/*
 * Declares Retrofit GET endpoints that return coroutine Deferred values: one for news categories
 * and two for news lists. Each endpoint sends lsn, appVer, pid, cha and appid as query parameters,
 * and the list endpoint also sends ctype.
 */
package app.news.data.api

import kotlinx.coroutines.Deferred
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 新闻数据接口定义
 */
interface NewsApi {

    /**
     * The query values are appended after the fixed vgtype=getTab. The result is wrapped in
     * HttpResponse, unlike the HttpResponseWarp used by the two calls below.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun fetchNewsCategories(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Deferred<HttpResponse<List<NewsCate>>>

    @GET("qihooApi/v4")
    fun fetchQihooNews(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Deferred<HttpResponseWarp<List<News>>>

    /**
     * This call shares the msgApi/v4 path with the category call; only the fixed vgtype value
     * differs.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchNewsList(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Deferred<HttpResponseWarp<List<News>>>


}
