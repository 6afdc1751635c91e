/*
 * Copies four bundled drawables into an app folder once, lists their file paths, shows them in a
 * recycler and opens another route with the tapped image's path. The view model's items source is
 * written here and then observed, and each change replaces the adapter's data. Paths are listed in
 * the same order the files are saved.
 */
package app.camera.permission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.common.core.mvvm.fragment.BaseAdFragment
import app.file.Logger
import app.camera.facetype.FaceTypeManager
import app.ui.home.adapter.ArticleAdapter
import app.ui.home.adapter.TitleItem
import app.photo.databinding.RecyclerBinding
import app.routing.RouteBuilder
import app.util.codec.crypto.cipher.decryptBase64
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import net.rmkandroidrza.dwuctsalgebra.R
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder
import java.io.File

class GalleryFragment : BaseAdFragment<RecyclerBinding, GalleryViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Replaces the adapter's whole data set with each emitted value, cast to a mutable list of
     * TitleItem.
     */
    internal class ListObserver<T>(private val adapter: ArticleAdapter) :
        Observer<Any> {
        override fun onChanged(it: Any) {
            adapter.setNewData(it as MutableList<TitleItem>)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        return RecyclerBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment, so every getViewModel call returns the same instance.
     */
    @JvmField
    val viewModelLazy: Lazy<GalleryViewModel> = lazy {
        ViewModelProvider(this)[GalleryViewModel::class.java]
    }

    override fun setupViews() {
        val viewModel = getViewModel()
        // 外部媒体目录不可用时使用内部存储
        val dir = context?.run {
            externalMediaDirs?.firstOrNull()?.let {
                File(it, resources.getString(com.qq.e.R.string.app_name)).apply {
                    mkdir()
                }
            }
        }.takeIf { it?.exists() == true } ?: context?.filesDir
        val dirPath = dir!!.path
        val items = mutableListOf<TitleItem>()
        // saveDrawable skips files that already exist, so on later runs these four files are
        // reused rather than rewritten.
        val firstImage = File(dirPath, decryptBase64(byteArrayOf(), 175))
        viewModel.saveDrawable(firstImage, R.drawable.we0)
        val secondImage = File(dirPath, StringDecoder.decode(byteArrayOf(), 2))
        viewModel.saveDrawable(secondImage, R.drawable.z86)
        val thirdImage = File(dirPath, StringDecoder.decode(byteArrayOf(), 33))
        viewModel.saveDrawable(thirdImage, R.drawable.ei8)
        val fourthImage = File(dirPath, decryptBase64(byteArrayOf(), 97))
        viewModel.saveDrawable(fourthImage, R.drawable.c7y)
        // List order matches the file order, so a click position indexes straight into these
        // paths.
        items += TitleItem(firstImage.path)
        items += TitleItem(secondImage.path)
        items += TitleItem(thirdImage.path)
        items += TitleItem(fourthImage.path)
        // Items are published before the adapter is created and the observer is registered.
        viewModel.items.value = items
        // 设置RecyclerView的适配器
        val adapter = ArticleAdapter()
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner, ListObserver<List<TitleItem>>(adapter))

        // Only taps on the child view xtl reach the listener below, not taps on the whole row.
        adapter.addChildClickViewIds(R.id.xtl)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                Logger.log(StringDecoder.decode(byteArrayOf(), 235) + position)
                // Each title holds a file path. A null title is sent on as an empty string.
                val selectedPath = viewModel.items.value!![position].title ?: ""
                // Resets the shared FaceTypeManager state, counter to 0 and lastIndex to -1,
                // before opening the next screen.
                FaceTypeManager.counter = 0
                FaceTypeManager.lastIndex = -1
                // The selected path travels to the target route as a string extra.
                RouteBuilder.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 160))
                    .withString(StringDecoder.decode(byteArrayOf(), 54), selectedPath)
                    .navigation()
            }
        })
    }

    override fun setupListeners() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getViewModel(): GalleryViewModel {
        return viewModelLazy.value
    }

}
