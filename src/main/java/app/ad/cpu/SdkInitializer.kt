package app.ad.cpu

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicBoolean

/** Starts the content SDK once with the news config and tells whether it is ready. */
object SdkInitializer {

    val initResult = MutableLiveData<Boolean>()

    private val started = AtomicBoolean(false)

    @JvmStatic
    fun init(context: Context, config: String?) {
        // the SDK starts only with a config, and only once
        if (config.isNullOrEmpty() || !started.compareAndSet(false, true)) {
            return
        }
        DPSdk.init(context, config, DPSdkConfig.InitListener { success ->
            if (!success) {
                started.set(false)
            }
            initResult.postValue(success)
        })
    }
}
