package app.console.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.bean.ConfigStore
import app.config.bean.RemoteConfig
import app.config.bean.ad.AdConfig
import app.bootstrap.AccountState
import app.console.databinding.WithdrawCashBinding
import app.bootstrap.AppSdk
import app.settings.LogSettings
import app.timing.work.TimeKeys
import app.util.codec.BuilderStringDecoder
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64

/**
 * Console fragment built on [ListFragment].
 *
 * Each [Item] reads one field off the remote config. Add a new
 * item = one subclass of [ConfigItem] + its registration in [buildItems].
 */
class ConsoleFragment : ListFragment() {

    lateinit var binding: WithdrawCashBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WithdrawCashBinding.inflate(inflater, container, false)
        binding.checkBox.isChecked = LogSettings.getFlag(TimeKeys.flagKey, false)
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override suspend fun buildItems(): ArrayList<ListRow> {
        val list = ArrayList<ListRow>(2)
        addRow(list, InfoItem())
        addRow(list, TextItem())
        addRow(list, ValueItem())
        return list
    }

    override fun onReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

    // ------------------------------------------------------------------
    // Items
    // ------------------------------------------------------------------

    /** Resolves a single field from [RemoteConfig], handling the null-config case. */
    abstract class Item<F>(key: CharSequence) : ActionClickListener(key) {
        @Suppress("UNCHECKED_CAST")
        override suspend fun resolve(): CharSequence {
            val remote = ConfigStore.getRemoteConfig()
                ?: return StringDecoder.decode(byteArrayOf(), 213)
            val b = remote.getAdConfig()
                ?: return decryptBase64(byteArrayOf(), 79)
            return computeValue(remote, b as F)
        }

        abstract suspend fun computeValue(remote: RemoteConfig, b: F): CharSequence
    }

    /** An [Item] bound to a field of [RemoteConfig.getAdConfig] (hence non-null [F]). */
    abstract class ConfigItem(key: CharSequence) : Item<AdConfig>(key)

    class InfoItem : ConfigItem(StringDecoder.decode(byteArrayOf(), 171)) {
        override suspend fun computeValue(remote: RemoteConfig, b: AdConfig): CharSequence =
            AccountState.current().toString()
    }

    class TextItem : ConfigItem(decryptBase64(byteArrayOf(), 41)) {
        override suspend fun computeValue(remote: RemoteConfig, b: AdConfig): CharSequence =
            BuilderStringDecoder.decode(b.textValue(), 's')
    }

    class ValueItem : ConfigItem(StringDecoder.decode(byteArrayOf(), 196)) {
        override suspend fun computeValue(remote: RemoteConfig, b: AdConfig): CharSequence =
            AppSdk.instance().value()?.toString().toString()
    }
}
