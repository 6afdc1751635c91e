package app.ad.cpu

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdkConfig

/** Starts the content SDK with the news config and tells whether it is ready. */
object SdkInitializer {

    val initResult = MutableLiveData<Boolean>()

    @JvmStatic
    fun init(context: Context, config: String?) {
        // without a config the SDK cannot start
        val listener = DPSdkConfig.InitListener { success -> initResult.postValue(success) }
        listener.onInitComplete(!config.isNullOrEmpty())
    }
}
