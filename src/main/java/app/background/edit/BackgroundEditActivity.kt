/*
 * Runs the background editing screen, which has a sticker canvas, a title bar, a bottom bar and a
 * horizontal thumbnail list that snaps to items. onCreateContent inflates the layout and copies
 * the launch extras into fields and into two texts of EditViewState. initViews then sets up the
 * window and canvas, wires click handlers, starts a startup task and attaches observers to both
 * view models. Each handler and observer is built with this activity, so its public fields are the
 * state they share. showMessageDialog opens a dialog and sends each result it emits to
 * DialogResultHandler.
 */
package app.background.edit

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.molule_change_background.sticker.StickerView
import net.changer.photo.R
import androidx.recyclerview.widget.LinearSnapHelper
import OOO0OO.oOoo0oo0.o0oo00o_2
import core.base.framework.ui.activity.common.BaseActivity
import app.net.http.ModelItem
import app.ad.dialog.TextDialogFragment as MessageDialogFragment
import app.ad.dialog.NoticeDialogFragment
import app.camera.image.LogHelper2 as LogHelper
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import app.ad.list.ThumbnailAdapter
import core.change.background.edit.databinding.BackgroundEditBinding
import app.background.sticker.ui.StringChangeObserver as ButtonTextObserver
import app.background.sticker.ui.VisibilityLambda as CancelClickHandler
import app.background.sticker.ui.GalleryDialogAction as ChangeClickHandler
import app.background.sticker.ui.EditModeSwitchHandler as ClickHandler
import app.background.sticker.ui.StickerBitmapObserver as CloseEventObserver
import app.background.sticker.ui.CloseOnResultLambda as DialogResultHandler
import app.background.sticker.ui.ImagePickAction as ImageClickHandler
import app.background.sticker.ui.ItemClickListener
import app.background.sticker.ui.ScrollPositionListener as ListScrollListener
import app.background.sticker.ui.MessageObserver as MessageTextObserver
import app.background.sticker.ui.ItemObserver as ProgressEventObserver
import app.background.sticker.ui.GroupedListObserver as PublishTypesObserver
import app.background.sticker.ui.PickerLambda as SaveClickHandler
import app.background.sticker.ui.PreviewLoadLambda as StartupTask
import app.background.sticker.ui.ConfirmDialogClickHandler as TitleClickHandler
import app.background.sticker.ui.TitleObserver as TitleTextObserver
import app.background.sticker.ui.TabTitlesObserver as TypesObserver
import app.background.sticker.ui.ProgressResultObserver as UiStateObserver
import app.background.sticker.ui.UserTouchListener
import app.background.gallery.vm.EditViewState
import app.bootstrap.EventBroadcaster
import app.ui.view.ext.setOnThrottledClickListener
import core.util.codec.text.decode.StringDecoder
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Registered with ARouter under this path, so other screens open it by path through the router.
 */
@Route(path = "/change/background/edit")
class BackgroundEditActivity : BaseActivity() {
    /**
     * Assigned in onCreateContent; any earlier read throws because the property is lateinit, and
     * this includes the first access to stickerView.
     */
    lateinit var binding: BackgroundEditBinding
    val stickerView: StickerView by lazy { binding.stickerView }
    /**
     * NewInstanceFactory builds the model with its no-argument constructor, and the provider
     * returns the same instance for repeated get calls on this activity's store.
     */
    val viewModel: EditViewState by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(EditViewState::class.java)
    }
    val stickerViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }
    /**
     * Created on first access and then reused for the life of the activity.
     */
    val adapterProvider: NoticeDialogFragment by lazy { NoticeDialogFragment() }

    private var position: Int = 0
    /**
     * These three fields are set only when the launch intent carries extras; without extras,
     * reading any of them throws.
     */
    lateinit var nameExtra: String
    lateinit var titleExtra: String
    lateinit var messageExtra: String
    private var categoryId: Int = 0
    var isCutout: Boolean = false
    var isEditing = false
    var selectedIndex: Int = -1

    var pageIndex = 0

    var selectionMap = HashMap<Int, List<Int>>()
    var items = ArrayList<ModelItem>()
    lateinit var adapter: ThumbnailAdapter
    /**
     * Horizontal and not reversed, so item 0 sits at the start edge.
     */
    val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }

    override fun initViews() {
        // Transparent status bar with the content laid out behind it
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // layoutInDisplayCutoutMode exists only from API 28. The attributes are assigned back
            // so that the window applies the changed copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp: WindowManager.LayoutParams = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
            // This assignment replaces the flags set above. The window ends with a light status
            // bar and a fullscreen layout, and LAYOUT_STABLE is no longer set.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        EventBroadcaster.instance.track(o0oo00o_2.ooOO00o0(byteArrayOf(), 94))

        // Icons are hidden and the view is put in edit mode; the two invalidate calls request a
        // redraw so the change shows.
        stickerView.apply {
            isShowIcons = false
            invalidate()
            isInEdit = true
            postInvalidate()
        }
        binding.backgroundDone.setOnThrottledClickListener(ClickHandler(this))
        binding.titleBar.titleText.setOnThrottledClickListener(TitleClickHandler(this))
        binding.titleBar.saveButton.setOnThrottledClickListener(SaveClickHandler(this))
        binding.titleBar.cancelButton.setOnThrottledClickListener(CancelClickHandler(this))

        binding.bottomBar.changeButton.setOnThrottledClickListener(ChangeClickHandler(this))
        binding.bottomBar.imageButton.setOnThrottledClickListener(ImageClickHandler(this))

        // MainScope runs on the main dispatcher, so the startup task can touch views; this scope
        // is not tied to the activity's lifecycle.
        kotlinx.coroutines.MainScope().launch {
            StartupTask(this@BackgroundEditActivity).invoke()
        }

        // Each observer takes this activity as its lifecycle owner, so it gets updates only while
        // the activity is active and is detached when the activity is destroyed.
        viewModel.uiState.observe(this, UiStateObserver(this))
        viewModel.pathText.observe(this, TitleTextObserver(this))
        viewModel.hintText.observe(this, MessageTextObserver(this))
        viewModel.statusText.observe(this, ButtonTextObserver(this))
        viewModel.filePath.observe(this, CloseEventObserver(this))
        viewModel.compressResult.observe(this, ProgressEventObserver(this))

        adapter = ThumbnailAdapter(items)
        binding.listLayout.list.apply {
            this@apply.adapter = this@BackgroundEditActivity.adapter
            this@apply.layoutManager = this@BackgroundEditActivity.layoutManager
            // LinearSnapHelper settles a drag or fling so that the item nearest the list's centre
            // ends centred.
            val snapHelper: SnapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this@apply)
            // Item clicks, raw touch events and scroll events each go to a handler built on this
            // activity.
            this@BackgroundEditActivity.adapter.setOnItemClickListener(ItemClickListener(this@BackgroundEditActivity))
            setOnTouchListener(UserTouchListener(this@BackgroundEditActivity))
            addOnScrollListener(ListScrollListener(this@BackgroundEditActivity))
        }

        // Loading starts before the observers below are added. An observer added after a value is
        // set is still handed the latest value, so a fast load is not missed.
        stickerViewModel.loadBackgrounds()
        stickerViewModel.backgrounds.observe(this, PublishTypesObserver(this))
        stickerViewModel.types.observe(this, TypesObserver(this))
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // This must run before any use of binding, because the lazy stickerView reads binding on
        // first access.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background_edit)

        val intent: Intent = getIntent()
        val extras = intent.extras
        extras?.let {
            // getInt gives 0 for a missing key, so categoryId and position default to 0.
            categoryId = it.getInt(o0oo00o_2.ooOO00o0(byteArrayOf(), 98))
            LogHelper.logger().log(StringDecoder.decode(byteArrayOf(), 2) + categoryId)
            position = it.getInt(o0oo00o_2.ooOO00o0(byteArrayOf(), 135))
            LogHelper.logger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 209) + position)
            // getString gives null for a missing key, and calling toString on that null yields the
            // text "null". So a key absent from otherwise present extras still sets the field.
            nameExtra = it.getString(o0oo00o_2.ooOO00o0(byteArrayOf(), 1)).toString()
            LogHelper.logger().log(StringDecoder.decode(byteArrayOf(), 5) + nameExtra)
            titleExtra = it.getString(StringDecoder.decode(byteArrayOf(), 26)).toString()
            LogHelper.logger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 43) + titleExtra)
            messageExtra = it.getString(StringDecoder.decode(byteArrayOf(), 49)).toString()
            LogHelper.logger().log(StringDecoder.decode(byteArrayOf(), 36) + messageExtra)
            // Puts the message and title extras into the model, where the observers attached in
            // initViews display them.
            viewModel.hintText.setValue(messageExtra)
            viewModel.pathText.setValue(titleExtra)
        }
    }

    // Shows the message dialog and passes its result to DialogResultHandler
    fun showMessageDialog(title: String, type: String) {
        EventBroadcaster.instance.track(o0oo00o_2.ooOO00o0(byteArrayOf(), 144))
        // Passing title and type as fragment arguments lets the dialog read them again after it is
        // recreated.
        val bundle = Bundle()
        bundle.putString(o0oo00o_2.ooOO00o0(byteArrayOf(), 156), title)
        bundle.putString(o0oo00o_2.ooOO00o0(byteArrayOf(), 81), type)
        val dialog = MessageDialogFragment()
        dialog.arguments = bundle
        // subscribeBy sends each emitted result to DialogResultHandler; only onNext is supplied.
        dialog.showForResult(supportFragmentManager, o0oo00o_2.ooOO00o0(byteArrayOf(), 171))
            .subscribeBy(onNext = DialogResultHandler(this))
    }

    companion object {

        const val DEFAULT_FLAG: Int = 0
    }
}
