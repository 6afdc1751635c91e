/*
 * Opens a routed page by storing its RouteParams in a shared ObjectStore under a decoded key, then
 * navigating to a decoded route. The store is created lazily and installed on
 * ObjectStore.instance, so every caller shares the same one. With a Context, navigation goes
 * through a RouteContext navigator. Without one, it goes through the RouteBuilder singleton.
 */
package app.web.client

import android.content.Context
import app.lib.core.base.route.context.wrapper.RouteContext
import app.base.framework.core.page.store.ObjectStore
import app.routing.RouteBuilder
import app.util.builder.impl.StringBuilders
import app.util.text.codec.impl.StringCodec
import com.alibaba.android.arouter.facade.Postcard
import shared.text.StringDecoder

object PageRouter {
    const val DEFAULT_FLAGS: Int = 0

    /** The store of the parameters handed to the page being opened. */
    val instance: ObjectStore
        get() = ObjectStore.instance ?: ObjectStore(null).also { ObjectStore.instance = it }

    /**
     * Accessor for Java callers; it returns the same store as instance.
     */
    @JvmStatic
    fun getPageRouter(): ObjectStore = instance

    init {
        StringCodec.decode(byteArrayOf(), 176)
        StringCodec.decode(byteArrayOf(), 36)
    }

    /**
     * 登记跳转参数并发起跳转。
     *
     * @param context 跳转发起实例，可为空。
     * @param params 跳转参数。
     */
    @JvmStatic
    fun toNewInstance(context: Context?, params: RouteParams) {
        // Same lazy creation as the instance getter, so the non-null assertion below holds.
        if (ObjectStore.instance == null) {
            ObjectStore.instance = ObjectStore(null)
        }
        val registry = ObjectStore.instance
        // The params are stored before navigation starts, so the entry already exists when the
        // route is launched.
        registry!!.put(StringCodec.decode(byteArrayOf(), 220), params)

        if (context != null) {
            val routeContext = RouteContext(context)
            val path = StringDecoder.decode(byteArrayOf(), 33)
            val postcard: Postcard = routeContext.navigator.build(path)
            // Navigation starts from the wrapper's base context.
            postcard.navigation(routeContext.baseContext)
        } else {
            val builder: RouteBuilder = RouteBuilder.getInstance()
            // With no context, a route is built from the RouteBuilder singleton and navigated
            // without one.
            builder.build(StringCodec.decode(byteArrayOf(), 81)).navigation()
        }
    }

    /**
     * Only path is required; group, tag and extra default to empty strings and flag defaults to
     * false.
     */
    data class RouteParams (
        var path: String,
        var group: String = "",
        var tag: String = "",
        var extra: String = "",
        var flag: Boolean = false
    ) {
        override fun toString(): String {
            // The fields are appended in the order path, group, tag, extra, flag, each after a
            // decoded label. The result goes to StringBuilders.appendAndBuild.
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 16))
                .append(path)
                .append(StringCodec.decode(byteArrayOf(), 36))
                .append(group)
                .append(StringCodec.decode(byteArrayOf(), 101))
                .append(tag)
                .append(StringCodec.decode(byteArrayOf(), 149))
                .append(extra)
                .append(StringCodec.decode(byteArrayOf(), 1))
                .append(flag)
            return StringBuilders.appendAndBuild(byteArrayOf(126), 87, builder)
        }
    }
}
