/*
 * Shows PhotoViewModel's list of TitleItems in a RecyclerView and sends a tapped entry onward.
 * onViewCreated calls loadImages, attaches an ArticleAdapter, and observes images so that each new
 * list reaches the adapter through ListChangeObserver. A click logs and tracks the position and
 * resets FaceTypeManager's counter and lastIndex. It then shows a toast if the item's title is
 * null or empty, or otherwise builds a route that carries the title as a string extra.
 */
package app.camera.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.core.common.framework.ui.BaseAdFragment
import app.android.Components
import app.file.Logger
import app.bootstrap.EventBroadcaster
import app.camera.facetype.FaceTypeManager
import app.ui.home.adapter.ArticleAdapter
import app.ui.home.adapter.TitleItem
import app.photo.databinding.RecyclerViewBinding
import app.routing.RouteBuilder as Router
import app.util.codec.text.core.StringCodec
import support.text.StringDecoder

class ArticleListFragment : BaseAdFragment<RecyclerViewBinding>() {

    /**
     * The ViewModel is created on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(PhotoViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerViewBinding {
        return RecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        viewModel.loadImages()
        val adapter = ArticleAdapter()
        binding.recyclerView.adapter = adapter
        // Tying the observer to viewLifecycleOwner stops adapter updates once the view is
        // destroyed.
        viewModel.images.observe(viewLifecycleOwner, ListChangeObserver(adapter))
        adapter.setOnItemClickListener { _, _, position ->
            Logger.log(StringDecoder.decode(byteArrayOf(), 36) + position)
            EventBroadcaster.track(StringCodec.decode(byteArrayOf(), 205))

            // The `!!` assumes images already holds a list when a click arrives, and position
            // indexes the same list the adapter displays.
            val titleItem = viewModel.images.value!!.get(position)
            val title = titleItem.title
            // reset the face type selection before opening a new entry
            FaceTypeManager.counter = 0
            FaceTypeManager.lastIndex = -1
            // A null or empty title would give the route nothing usable, so the user gets a toast
            // and no navigation happens.
            if (title.isNullOrEmpty()) {
                val appComponent = Components.baseAppComponent
                val toast = Toast.makeText(appComponent.context(), StringCodec.decode(byteArrayOf(), 46), Toast.LENGTH_SHORT)
                toast.show()
            } else {
                Router.getInstance()
                    .build(StringCodec.decode(byteArrayOf(), 84))
                    .withString(StringDecoder.decode(byteArrayOf(), 126), title)
                    .navigation()
            }

        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


    /**
     * Replaces the adapter's whole contents with each list the LiveData emits.
     */
    private class ListChangeObserver(private val adapter: ArticleAdapter) : Observer<MutableList<TitleItem>> {
        override fun onChanged(t: MutableList<TitleItem>) {
            adapter.setList(t)
        }

    }
}
