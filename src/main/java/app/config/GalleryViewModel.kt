/*
 * An RxJava Function turning a Long into an observable source. Values above 1000 log a warning and
 * yield the empty source. Otherwise the current time is logged, an event is posted, and the time
 * is stored under key in ActionTimeStore and in the storage instance. The saved record is then
 * returned wrapped in ObservableMap with ConstantMapper.
 */
package app.config

import app.logging.LogSettings as ActionTimeStore
import app.util.crypto.CryptoUtils
import app.util.codec.TextDecoder
import app.bootstrap.EventBroadcaster
import app.file.Logger
import codec.strings.StringDecoder
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * 时间值超出时返回空数据源，否则记录本次行为并返回对应的数据源
 */
class GalleryViewModel(@JvmField val key: String) :
    Function<Long, ObservableSource<*>> {

    override fun apply(t: Long): ObservableSource<*> {
        // The bound is exclusive: t = 1000 takes the recording path, while t = 1001 returns the
        // empty source.
        if (t > 1000L) {
            val logger = Logger.getInstance()
            logger.warn(StringDecoder.decode(byteArrayOf(), 151) + key + StringDecoder.decode(byteArrayOf(), 67) + t)
            return io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty.INSTANCE
        }
        val currTime = System.currentTimeMillis()
        val logger = Logger.getInstance()
        logger.info(TextDecoder.decode(byteArrayOf(), 51) + key + TextDecoder.decode(byteArrayOf(), 130) + currTime)
        EventBroadcaster.instance.post(StringDecoder.decode(byteArrayOf(), 178))
        val configManager = ActionTimeStore
        configManager.putLong(key, currTime)
        val storage = CryptoUtils.AppLogger.getInstance()
        val record = storage.save(key, currTime.toString())
        return io.reactivex.rxjava3.internal.operators.observable.ObservableMap(record, ConstantMapper)
    }
}
