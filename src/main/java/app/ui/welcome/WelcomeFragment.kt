/*
 * Shows a non-cancelable dialog, 80% of the screen tall, with accept and decline buttons and a
 * vertical list of permission entries. Each button reports a result code and then dismisses the
 * dialog. Accept also stores the current time in two places and resets the router, while decline
 * broadcasts an event first. After the activity is created, the fragment binds the activity-scoped
 * view model, fills its two link fields and maps permission keys to items that the nested adapter
 * renders through data binding. createView must run before onActivityCreated, which reads the
 * binding.
 */
package app.ui.welcome

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.math.roundToInt

import net.rmkandroidrza.dwuctsalgebra.R

import app.core.common.base.dialog.BaseDialogFragment
import app.base.lib.common.core.adapter.BaseAdapter
import app.base.lib.common.core.adapter.BaseViewHolder
import app.android.Components
import app.core.common.base.util.screen.ScreenInfo
import app.logging.LogSettings
import app.module.open.databinding.WelcomeBinding
import app.module.open.databinding.PermissionItemBinding
import app.lifecycle.storage.TimestampStore
import app.bootstrap.EventBroadcaster
import app.sdk.core.event.StringFormatter
import app.routing.impl.DefaultRouter
import app.util.codec.text.cipher.StringCodec
import support.strings.StringDecoder

class WelcomeFragment : BaseDialogFragment() {

    /**
     * Assigned in createView; because it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WelcomeBinding

    // Shared with the host activity
    val viewModel: Lazy<WelcomeViewModel> = lazy {
        // Scoping to requireActivity hands every fragment of the same activity one instance, and
        // NewInstanceFactory needs a no-argument constructor on WelcomeViewModel.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WelcomeViewModel::class.java)
    }

    /**
     * The height is rounded to the nearest whole value, so a height of 2001 gives 1600.8, which
     * becomes 1601.
     */
    override fun getDialogHeight(): Int = (ScreenInfo.getScreenHeight() * 0.8f).roundToInt()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WelcomeBinding.inflate(inflater, container, false)
        // On accept, the result is set before anything is stored, and the router is reset before
        // the dialog closes.
        binding.btnPositive.setOnClickListener {
            setResult(-1);
            // The same reading goes to both stores, so they hold an identical value.
            val actualStartTime = System.currentTimeMillis();
            TimestampStore.getInstance().setLastSeen(actualStartTime)
            LogSettings.putLong(StringDecoder.decode(byteArrayOf(), 207), actualStartTime)
            DefaultRouter.reset()
            // dismissAllowingStateLoss closes the dialog even after state was saved, where dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
        binding.btnNegative.setOnClickListener {
            // On decline, the event goes out before the result code and the dismissal.
            EventBroadcaster.dispatchToAll(StringDecoder.decode(byteArrayOf(), 62),
                mapOf(StringDecoder.decode(byteArrayOf(), 54) to StringCodec.decode(byteArrayOf(), 132)))
            setResult(-2);
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventBroadcaster.dispatchToAll(StringCodec.decode(byteArrayOf(), 158)
            , mapOf(StringDecoder.decode(byteArrayOf(), 197) to StringDecoder.decode(byteArrayOf(), 208)))
        binding.setViewModel(viewModel.value)

        val viewModel = this.viewModel.value
        viewModel.firstLinkEvents.setValue(StringCodec.decode(byteArrayOf(), 131) + StringFormatter.displayName)
        val text =
            Components.baseAppComponent.application().getText(R.string.open_welcome_continue_hint2)
        // The formatted text is stored in secondLinkEvents rather than set on a view directly.
        val txt: SpannableStringBuilder = viewModel.formatText(text)

        viewModel.secondLinkEvents.setValue(txt)
        // Without LinkMovementMethod, clickable spans in tvHint would not react to taps.
        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()

        val permTypesko2 = arrayOf<String>()
        // Each key becomes a TabItem with an icon, a name and a description. An unrecognised key
        // still yields an item with icon 0 and empty text, so the list keeps one entry per key, in
        // order.
        val permItems = permTypesko2.map { permType ->
            val context = Components.baseAppComponent.application()
            when (permType) {
                StringDecoder.decode(byteArrayOf(), 55) -> {
                    TabItem(
                        R.mipmap.u2z,
                        context.getString(R.string.open_perm_name_shebei),
                        context.getString(R.string.open_perm_desc_shebei),
                        permType)
                }
                StringCodec.decode(byteArrayOf(), 221) -> {
                    TabItem(
                        R.mipmap.av_,
                        context.getString(R.string.open_perm_name_weizhi),
                        context.getString(R.string.open_perm_desc_weizhi),
                        permType)
                }
                StringCodec.decode(byteArrayOf(), 143) -> {
                    TabItem(
                        R.mipmap.tc9,
                        context.getString(R.string.open_perm_name_cunchu),
                        context.getString(R.string.open_perm_desc_cunchu),
                        permType)
                }
                else -> {
                    TabItem(0, "", "", permType)
                }
            }
        }
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // A mutable copy is handed to the adapter.
            recyclerView.adapter = PermissionAdapter(requireContext(), permItems.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class PermissionViewHolder(binding: PermissionItemBinding) :
        BaseViewHolder(binding) {

        override fun bind(item: Any, position: Int) {
            // The cast throws ClassCastException if the item is not a TabItem.
            bindItem(item as TabItem)
        }

        fun bindItem(item: TabItem) {
            with(binding as PermissionItemBinding) {
                setItem(item)
                // Applies the item at once, so a recycled row does not briefly show its previous
                // data.
                executePendingBindings()
            }
        }
    }

    class PermissionAdapter(context: Context, dataList: List<TabItem?>?) :
        BaseAdapter<PermissionViewHolder, TabItem?>(context, dataList) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            // Passing false leaves attaching the row to RecyclerView.
            val binding: PermissionItemBinding =
                PermissionItemBinding.inflate(inflater, parent, false)
            return PermissionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val item: TabItem? = getItem(position)
            // A null entry is skipped, so the holder keeps whatever it showed before.
            if (item != null) {
                holder.bindItem(item)
            }
        }
    }

    companion object

}
