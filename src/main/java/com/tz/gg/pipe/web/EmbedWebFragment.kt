/*
 * A routed fragment that shows a toolbar titled from its injected arguments and hosts a child page
 * built by the router. After the activity is created, it injects its three fields and forwards
 * navigation clicks to an activity implementing `ActivityCallback`. It then builds the child from
 * the web URL and extra script, adding it to the binding's container only on a fresh start.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.kits.base.data.databinding.WebEmbedBinding
import app.pipe.base.ui.page.core.ActivityCallback
import app.pipe.base.ui.page.core.BaseAdFragment
import com.base.framework.common.ui.page.PipeFragment
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.util.codec.ByteStringDecoder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import support.strings.StringDecoder

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseAdFragment() {

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    /**
     * Inflated without attaching to the container. Later code reads the base class's `binding` and
     * casts it back to `WebEmbedBinding`.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return WebEmbedBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the toolbar and the child build read the fields, otherwise they would
        // still hold their empty defaults.
        Router.getInstance().inject(this)
        (binding as WebEmbedBinding).toolbar.title = title
        (binding as WebEmbedBinding).toolbar.setNavigationOnClickListener { (activity as? ActivityCallback)?.onNavigationClick() }
        // The child is built on every call, restores included. The cast throws if the router
        // returns anything other than a `PipeFragment`.
        val fragment = Router.getInstance()
            .build(ByteStringDecoder.decode(byteArrayOf(), 141))
            .withString(ByteStringDecoder.decode(byteArrayOf(), 87), webUrl)
            .withString(StringDecoder.decode(byteArrayOf(), 114), extJs)
            .navigation() as PipeFragment
        // On restore, the child manager recreates the earlier child, so adding again would produce
        // a duplicate.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(
                (binding as WebEmbedBinding).container.id, fragment,
                ByteStringDecoder.decode(byteArrayOf(), 100)
            ).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
