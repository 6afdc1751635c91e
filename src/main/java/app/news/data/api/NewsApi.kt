package app.news.data.api

import kotlinx.coroutines.Deferred as oo0O0O0
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.http.GET as OOOO0O0
import retrofit2.http.Query as oo0O0_2

/**
 * 新闻数据接口定义
 */
interface NewsApi {

    @OOOO0O0("msgApi/v4?vgtype=getTab")
    fun fetchNewsCategories(
        @oo0O0_2("lsn") lsn: String,
        @oo0O0_2("appVer") appVer: String,
        @oo0O0_2("pid") pid: String,
        @oo0O0_2("cha") cha: String,
        @oo0O0_2("appid") appid: String
    ): oo0O0O0<HttpResponse<List<NewsCate>>>

    @OOOO0O0("qihooApi/v4")
    fun fetchQihooNews(
        @oo0O0_2("lsn") lsn: String,
        @oo0O0_2("appVer") appVer: String,
        @oo0O0_2("pid") pid: String,
        @oo0O0_2("cha") cha: String,
        @oo0O0_2("appid") appid: String
    ): oo0O0O0<HttpResponseWarp<List<News>>>

    @OOOO0O0("msgApi/v4?vgtype=getMsg")
    fun fetchNewsList(
        @oo0O0_2("lsn") lsn: String,
        @oo0O0_2("appVer") appVer: String,
        @oo0O0_2("ctype") ctype: String,
        @oo0O0_2("pid") pid: String,
        @oo0O0_2("cha") cha: String,
        @oo0O0_2("appid") appid: String
    ): oo0O0O0<HttpResponseWarp<List<News>>>


}
