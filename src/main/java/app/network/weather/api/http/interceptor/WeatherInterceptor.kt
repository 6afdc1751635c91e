/*
 * Rebuilds each request's path from its segments and checks it against WeatherLog.whitelistPaths;
 * only matching GET requests are rewritten before the chain proceeds, and everything else passes
 * through unchanged. The scheme and host pick the rewrite. For two hosts, addSignParams merges the
 * request's query parameters with identity fields from AppSdk and a timestamp, signs them with
 * Signer, and swaps the query for a single "value" parameter. For a third host a "key" parameter
 * is appended.
 */
package app.network.weather.api.http.interceptor

import app.common.config.weather.path.whitelist.WeatherLog
import app.file.Logger
import app.bootstrap.AppSdk
import app.signing.Signer
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class WeatherInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        // 用 / 拼接path片段
        val pathList = request.url.pathSegments
        // Segments are joined with "/" and no leading slash, so a URL path of /v1/now becomes
        // "v1/now"; whitelist entries must use that form to match.
        val urlPath = StringBuilder()
        for ((index, segment) in pathList.withIndex()) {
            if (index + 1 == pathList.size) {
                urlPath.append(segment)
                break
            }
            urlPath.append(segment)
            urlPath.append("/")
        }
        val path = urlPath.toString()
        // 白名单存在 匹配才处理 不匹配也要返回原始的request

        var isMatched = false
        for (whitePath in WeatherLog.whitelistPaths) {
            if (whitePath == path) {
                isMatched = true
                Logger.log("WeatherInterceptor执行 白名单匹配:$path")
                break
            }
        }
        if (isMatched.not()) {
            Logger.log("WeatherInterceptor执行 名单不匹配:$path")
        }

        if (isMatched) {
            Logger.log("WeatherInterceptor执行 输入Url:${request.url.toUrl()}")
            if (request.method == "GET") {
                // Port and path are not part of this string, so only scheme and host choose the
                // branch; a host matching no branch leaves the request unchanged.
                val url = request.url.scheme + "://" + request.url.host
                when (url) {
                    "http://192.168.1.38" -> {
                        request = addSignParams(request)
                    }
                    "https://api.weather.example" -> {
                        request = addSignParams(request)
                    }
                    "https://restapi.amap.com" -> {
                        val urlBuilder = request.url.newBuilder()
                        urlBuilder.addQueryParameter("key", "")
                        request = request.newBuilder().url(urlBuilder.build()).build()
                    }
                }
            } else if (request.method == "POST") {
                // POST 请求不做处理
            }
        }
        return chain.proceed(request)
    }

    /**
     * Builds the list to sign in a fixed order: the AppSdk fields, "platform", a millisecond
     * timestamp, then the request's own parameters in URL order.
     */
    fun addSignParams(request: Request): Request {
        val appId = AppSdk.appId
        val projectId = AppSdk.projectId
        val token = AppSdk.token
        val imei = AppSdk.imei
        val oaid = AppSdk.oaid
        val secret = AppSdk.secret

        val paramMap = mutableListOf(
            Pair("appid", appId),
            Pair("prjid", projectId),
            Pair("", token),
            Pair("platform", "android"),
            Pair("imei", imei),
            Pair("oaid", oaid),
            Pair("", secret),
            Pair("timestamp", System.currentTimeMillis().toString()),
        )

        var urlBuilder = request.url.newBuilder()
        val paramNames = request.url.queryParameterNames.iterator()
        while (paramNames.hasNext()) {
            var name = paramNames.next()
            var values = request.url.queryParameterValues(name)
            // Only the first value of a repeated parameter is added to the list, and every value
            // is then removed from the URL.
            var value: String? = values[0]
            if (value != null) {
                paramMap.add(Pair(name, value))
            }
            urlBuilder.removeAllQueryParameters(name)
        }
        // Because every original parameter was removed, the outgoing query holds only this
        // signature, and the signed fields themselves are not sent.
        urlBuilder.addQueryParameter("value", Signer.sign(paramMap))

        Logger.log("CalendarInterceptor执行 输出Url:${urlBuilder.build().toUrl()}")

        return request.newBuilder().url(urlBuilder.build()).build()
    }
}
