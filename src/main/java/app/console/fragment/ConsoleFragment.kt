/*
 * A console screen that inflates its layout, keeps a checkbox in step with a stored log flag, and
 * hands the base fragment a recycler view plus three text items. Each item produces its text
 * through Item.resolve. That method reads the remote config and falls back to decoded fixed text
 * when the config or its cacheConfig is missing; otherwise it calls the subclass's computeValue.
 * createBinding has to run before getRecyclerView, since both go through the same binding field.
 */
package app.console.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.bean.ConfigStore
import app.config.bean.RemoteConfig
import ad.config2.AdConfig
import app.bootstrap.AccountState
import app.console.databinding.WithdrawCashBinding
import app.bootstrap.AppSdk
import app.settings.LogSettings
import app.timing.work.TimeKeys
import app.util.codec.BuilderStringDecoder
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64

/**
 * Console fragment built on [BaseConsoleFragment].
 *
 * Each [Item] reads one field off the remote config. Add a new
 * item = one subclass of [ConfigItem] + its registration in [buildItems].
 */
class ConsoleFragment : BaseConsoleFragment() {

    /**
     * Set only in createBinding; reading it before then throws, because the property is lateinit.
     */
    lateinit var binding: WithdrawCashBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WithdrawCashBinding.inflate(inflater, container, false)
        // The saved flag, defaulting to false, is applied before the listener is attached, so this
        // initial assignment does not write the flag back.
        binding.checkBox.isChecked = LogSettings.getFlag(TimeKeys.flagKey, false)
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {
        val list = ArrayList<ConsoleItem>(2)
        addItem(list, InfoItem())
        addItem(list, TextItem())
        addItem(list, ValueItem())
        return list
    }

    override fun onReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}

    // ------------------------------------------------------------------
    // Items
    // ------------------------------------------------------------------

    /** Resolves a single field from [RemoteConfig], handling the null-config case. */
    abstract class Item<F>(key: CharSequence) : ConsoleItem(key) {
        @Suppress("UNCHECKED_CAST")
        override suspend fun resolve(): CharSequence {
            // There are two early returns: one when there is no remote config, and one when the
            // remote config's cacheConfig is null. computeValue runs only when both are present.
            val remote = ConfigStore.getRemoteConfig()
                ?: return StringDecoder.decode(byteArrayOf(), 213)
            val b = remote.cacheConfig
                ?: return decryptBase64(byteArrayOf(), 79)
            return computeValue(remote, b as F)
        }

        abstract suspend fun computeValue(remote: RemoteConfig, b: F): CharSequence
    }

    /** An [Item] bound to a field of [RemoteConfig.cacheConfig] (hence non-null [F]). */
    abstract class ConfigItem(key: CharSequence) : Item<AdConfig>(key)

    class InfoItem : ConfigItem(StringDecoder.decode(byteArrayOf(), 171)) {
        /**
         * Ignores both config arguments; the text comes from the current account state only.
         */
        override suspend fun computeValue(remote: RemoteConfig, b: AdConfig): CharSequence =
            AccountState.current().toString()
    }

    class TextItem : ConfigItem(decryptBase64(byteArrayOf(), 41)) {
        override suspend fun computeValue(remote: RemoteConfig, b: AdConfig): CharSequence =
            BuilderStringDecoder.decode(b.toString(), 's')
    }

    class ValueItem : ConfigItem(StringDecoder.decode(byteArrayOf(), 196)) {
        /**
         * If sdk is null the safe call yields null, and Kotlin's nullable toString turns that into
         * the text "null".
         */
        override suspend fun computeValue(remote: RemoteConfig, b: AdConfig): CharSequence =
            AppSdk.instance.sdk?.toString().toString()
    }
}
