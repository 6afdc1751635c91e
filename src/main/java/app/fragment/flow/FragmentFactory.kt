package app.fragment.flow

import ad.config2.RemoteConfig.NavRule
import ads.plaque.FlowPageLoader
import app.ads.plaque.PlaqueFragmentFactory
import app.fragment.FragmentTypes
import app.ui.tabs.fragments.DetailFragmentFactory
import app.ui.tabs.fragments.ListFragmentFactory
import app.ui.tabs.fragments.PageFragmentFactory
import app.anim.FlowFragmentFactory
import app.ad.screen.FlowFragmentFactory as ExtraFragmentFactory
import app.ad.screen.RouteFragmentFactory
import app.ad.screen.RouteFragmentFactory as RoutePageFragmentFactory
import app.popup.args.PopupFragmentFactory
import app.util.codec.decryptBase64
import com.tz.gg.appproxy.config.bean.FlowPath
import strings.codec.StringDecoder

object FragmentFactory {
    data class FlowConfig(
        val source: NavRule,
        val name: String,
        val title: String = "",
        val enabled: Boolean = false
    ) {
        fun toFlowPath(): FlowPath {
            return FlowPath(name, source.close, source.paths ?: emptyList(), title)
        }
    }

    // Picks the handler for the rule's type key; null when no type matches.
    fun createFragment(config: FlowConfig): FragmentHandler? {
        val rule = config.source
        return when (rule.close) {
            FragmentTypes.routePageKey -> {
                RoutePageFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0x25) -> {
                app.popup.args.PopupFragmentFactory(
                    config
                )
            }

            decryptBase64(byteArrayOf(), 0x8f) -> {
                app.popup.args.PopupFragmentFactory(
                    config
                )
            }

            decryptBase64(byteArrayOf(), 0x2f) -> {
                FlowFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0xdc) -> {
                app.ad.flow.AdFlowHandler(
                    config
                )
            }

            decryptBase64(byteArrayOf(), 0xad),
            StringDecoder.decode(byteArrayOf(), 0x76),
            StringDecoder.decode(byteArrayOf(), 0x38),
            StringDecoder.decode(byteArrayOf(), 0x80),
                -> {
                FlowPageLoader(
                    config
                )
            }

            FragmentTypes.flowKey -> {
                app.flow.ui.FlowPageFactory(
                    config
                )
            }

            StringDecoder.decode(byteArrayOf(), 0xf8) -> {
                RouteFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0xf6) -> {
                rule.outNewsSw = decryptBase64(byteArrayOf(), 0x6a)
                RouteFragmentFactory(config)
            }

            StringDecoder.decode(byteArrayOf(), 0xb2) -> {
                PopupFragmentFactory(config)
            }

            StringDecoder.decode(byteArrayOf(), 0x9e) -> {
                app.popup.args.PopupFragmentFactory(
                    config
                )
            }

            decryptBase64(byteArrayOf(), 0x9b) -> {
                PopupFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0x0f) -> {
                PopupFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0xfb) -> {
                PopupFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0x65) -> {
                PlaqueFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0x2a) -> {
                PopupFragmentFactory(config)
            }

            StringDecoder.decode(byteArrayOf(), 0xa2) -> {
                PopupFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0x89) -> {
                PopupFragmentFactory(config)
            }

            StringDecoder.decode(byteArrayOf(), 0x57) -> {
                ListFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0xaa) -> {
                PageFragmentFactory(config)
            }

            decryptBase64(byteArrayOf(), 0x9b) -> {
                DetailFragmentFactory(config)
            }

            StringDecoder.decode(byteArrayOf(), 0x65) -> {
                ExtraFragmentFactory(config)
            }

            else -> null
        }
    }
}
