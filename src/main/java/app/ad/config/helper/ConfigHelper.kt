/*
 * Holds ad-configuration helpers that read a stored placement id, turn an ad position list into a
 * filter rule list, and schedule a delayed refresh. The refresh logic checks the ad peeked from
 * AdConfig and whether the app is in the foreground. A shared atomic flag keeps a second refresh
 * from being scheduled while one is waiting out its delay.
 */
package app.ad.config.helper

import ad.config.AdConfig
import ad.config.CacheSettings
import ad.config.model.PlacementId
import app.ad.filter.model.FilterRuleList
import app.ad.common.settings.logging.info
import app.ad.common.settings.logging.warning
import com.vellafen.api.ApiActivityMonitor
import ad.cache.entry.AdCache
import app.data.local.prefs.impl.DebouncedClickObserver
import app.util.builder.codec.BuilderCodec
import app.util.text.codec.core.StringCodec
import codec.strings.StringDecoder
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

object ConfigHelper {

	private val TAG = StringCodec.decode(byteArrayOf(), 246)
	private const val INIT_DELAY = 5000L
	/**
	 * While true, refresh returns null without scheduling anything.
	 */
	private val refreshing = AtomicBoolean(false)

	/**
	 * If no value is stored, the empty default becomes the id; either way it is logged before
	 * being wrapped.
	 */
	suspend fun fetch(observer: DebouncedClickObserver): PlacementId {
		val id = observer.getString(
			StringCodec.decode(byteArrayOf(), 199), "",
		)
		CacheSettings.info(
			StringDecoder.decode(byteArrayOf(), 220),
			StringDecoder.decode(byteArrayOf(), 44) + id
		)
		return PlacementId(id)
	}

	suspend fun startRefresh(config: ADConfig): FilterRuleList {
		val configData = config.adPositionList
		// Both null and empty lists throw NullPointerException, so the builder only ever sees a
		// non-empty list.
		if (configData == null || configData.isEmpty()) {
			throw NullPointerException(StringCodec.decode(byteArrayOf(), 211))
		}
		// The build runs on the IO dispatcher while the caller suspends.
		return withContext(Dispatchers.IO) {
			AdPositionListBuilder(configData).build()
		}
	}

	fun refresh(): Job? {
		if (refreshing.get()) return null
		val peekAd = AdConfig.instance.peekAd()
		// Refresh proceeds only when an ad exists and has no rules; a null ad or non-empty rules
		// falls through to the warning below.
		if (peekAd != null && peekAd.rules.isEmpty()) {
			val foreground = ApiActivityMonitor.getInstance().foreground.value == true
			// A null foreground value counts as background, so it returns null without setting the
			// flag.
			if (!foreground) {
				val tag = StringCodec.decode(byteArrayOf(), 69)
				val builder = StringBuilder()
				BuilderCodec.appendDecoded(byteArrayOf(), 173, builder, foreground)
				CacheSettings.warning(tag, BuilderCodec.appendDecodedAndBuild(byteArrayOf(), 37, builder))
				return null
			}
			// The flag is set before launching, so calls during the 5000 ms delay return null; the
			// task clears it once the delay ends.
			refreshing.set(true)
			val task: suspend () -> Unit = {
				delay(INIT_DELAY)
				refreshing.set(false)
				// touch both singletons so they are created before logging
				AdCache.instance
				AdConfig.instance
				CacheSettings.info(
					StringCodec.decode(byteArrayOf(), 138),
					StringDecoder.decode(byteArrayOf(), 94)
				)
				CacheSettings.info(
					StringCodec.decode(byteArrayOf(), 61),
					StringDecoder.decode(byteArrayOf(), 73) + refreshConfig() + "]"
				)
			}
			return GlobalScope.launch(Dispatchers.Main) { task() }
		}
		// The logged value is null when no ad exists and false when rules are present.
		val tag = StringDecoder.decode(byteArrayOf(), 6)
		val builder = StringBuilder()
			.append(StringDecoder.decode(byteArrayOf(), 120))
			.append(peekAd?.rules?.isEmpty())
		CacheSettings.warning(tag, BuilderCodec.appendDecodedAndBuild(byteArrayOf(), 40, builder))
		return null
	}
}
