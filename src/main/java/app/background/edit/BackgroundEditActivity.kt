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
import OOO0OO.oOoo0OO0.oOOO0ooo.oo0O0_2
import OOO0OO.oOoo0oo0.o0oo00o_2
import core.base.framework.ui.activity.common.BaseActivity
import app.net.http.ModelItem
import app.ad.dialog.MessageDialogFragment
import app.ad.dialog.NoticeDialogFragment
import core.change.background.common.log.LogHelper
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import app.ad.list.ThumbnailAdapter
import core.change.background.edit.databinding.BackgroundEditBinding
import core.change.background.edit.page.action.ButtonTextObserver
import core.change.background.edit.page.action.CancelClickHandler
import core.change.background.edit.page.action.ChangeClickHandler
import core.change.background.edit.page.action.ClickHandler
import core.change.background.edit.page.action.CloseEventObserver
import core.change.background.edit.page.action.DialogResultHandler
import core.change.background.edit.page.action.ImageClickHandler
import app.background.sticker.ui.ItemClickListener
import core.change.background.edit.page.action.ListScrollListener
import core.change.background.edit.page.action.MessageTextObserver
import core.change.background.edit.page.action.ProgressEventObserver
import core.change.background.edit.page.action.PublishTypesObserver
import core.change.background.edit.page.action.SaveClickHandler
import core.change.background.edit.page.action.StartupTask
import core.change.background.edit.page.action.TitleClickHandler
import core.change.background.edit.page.action.TitleTextObserver
import core.change.background.edit.page.action.TypesObserver
import core.change.background.edit.page.action.UiStateObserver
import app.background.sticker.ui.UserTouchListener
import app.background.gallery.vm.EditViewState
import core.stats.event.report.EventTracker
import core.ui.click.throttle.setOnThrottledClickListener
import core.util.codec.text.decode.StringDecoder
import kotlinx.coroutines.launch

@Route(path = "/change/background/edit")
class BackgroundEditActivity : BaseActivity() {
    lateinit var binding: BackgroundEditBinding
    val stickerView: StickerView by lazy { binding.stickerView }
    val viewModel: EditViewState by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(EditViewState::class.java)
    }
    val stickerViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }
    private val adapterProvider: NoticeDialogFragment by lazy { NoticeDialogFragment() }

    private var position: Int = 0
    lateinit var nameExtra: String
    lateinit var titleExtra: String
    lateinit var messageExtra: String
    private var categoryId: Int = 0
    private var isCutout: Boolean = false
    private var isEditing = false
    private var selectedIndex: Int = -1

    private var pageIndex = 0

    var selectionMap = HashMap<Int, List<Int>>()
    var items = ArrayList<ModelItem>()
    lateinit var adapter: ThumbnailAdapter
    val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }

    override fun initViews() {
        // Transparent status bar with the content laid out behind it
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= 28) {
                val lp: WindowManager.LayoutParams = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        EventTracker.instance.track(o0oo00o_2.ooOO00o0(byteArrayOf(), 94))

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

        kotlinx.coroutines.MainScope().launch(
            block = StartupTask(this, null)
        )

        viewModel.uiState.observe(this, UiStateObserver(this))
        viewModel.titleText.observe(this, TitleTextObserver(this))
        viewModel.messageText.observe(this, MessageTextObserver(this))
        viewModel.buttonText.observe(this, ButtonTextObserver(this))
        viewModel.closeEvent.observe(this, CloseEventObserver(this))
        viewModel.progressEvent.observe(this, ProgressEventObserver(this))

        adapter = ThumbnailAdapter(items)
        binding.listLayout.list.apply {
            this@apply.adapter = this@BackgroundEditActivity.adapter
            this@apply.layoutManager = this@BackgroundEditActivity.layoutManager
            val snapHelper: SnapHelper = oo0O0_2()
            snapHelper.attachToRecyclerView(this@apply)
            this@BackgroundEditActivity.adapter.oooOOOO = ItemClickListener(this@BackgroundEditActivity)
            setOnTouchListener(UserTouchListener(this@BackgroundEditActivity))
            addOnScrollListener(ListScrollListener(this@BackgroundEditActivity))
        }

        stickerViewModel.loadBackgrounds()
        stickerViewModel.publishTypes.observe(this, PublishTypesObserver(this))
        stickerViewModel.types.observe(this, TypesObserver(this))
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background_edit)

        val intent: Intent = getIntent()
        val extras = intent.extras
        extras?.let {
            categoryId = it.getInt(o0oo00o_2.ooOO00o0(byteArrayOf(), 98))
            LogHelper.logger().log(StringDecoder.decode(byteArrayOf(), 2) + categoryId)
            position = it.getInt(o0oo00o_2.ooOO00o0(byteArrayOf(), 135))
            LogHelper.logger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 209) + position)
            nameExtra = it.getString(o0oo00o_2.ooOO00o0(byteArrayOf(), 1)).toString()
            LogHelper.logger().log(StringDecoder.decode(byteArrayOf(), 5) + nameExtra)
            titleExtra = it.getString(StringDecoder.decode(byteArrayOf(), 26)).toString()
            LogHelper.logger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 43) + titleExtra)
            messageExtra = it.getString(StringDecoder.decode(byteArrayOf(), 49)).toString()
            LogHelper.logger().log(StringDecoder.decode(byteArrayOf(), 36) + messageExtra)
            viewModel.messageText.O00000(messageExtra)
            viewModel.titleText.O00000(titleExtra)
        }
    }

    // Shows the message dialog and passes its result to DialogResultHandler
    fun showMessageDialog(title: String, type: String) {
        EventTracker.instance.track(o0oo00o_2.ooOO00o0(byteArrayOf(), 144))
        val bundle = Bundle()
        bundle.putString(o0oo00o_2.ooOO00o0(byteArrayOf(), 156), title)
        bundle.putString(o0oo00o_2.ooOO00o0(byteArrayOf(), 81), type)
        val dialog = MessageDialogFragment()
        dialog.arguments = bundle
        oOOooOO.oO0ooooo.oO0ooooo.OOOO0O0.oO0ooooo.oooOOOO(
            dialog.showForResult(supportFragmentManager, o0oo00o_2.ooOO00o0(byteArrayOf(), 171)),
            null, null, DialogResultHandler(this), 3
        )
    }

    companion object {

        const val DEFAULT_FLAG: Int = 0
    }
}
