package app.anim

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieComposition
import app.binding.CpuResponse
import app.lock.help.HelpTracker
import app.util.codec.decryptBase64
import common.util.LazyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.rmkandroidrza.dwuctsalgebra.R

class AnimInitializer(private val fragment: FingerprintFragment) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(animTarget: LottieComposition) {
        HelpTracker.getTracker().track(decryptBase64(byteArrayOf(), 127))
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            (fragment.getBinding() as CpuResponse).progressBar.visibility =
                View.INVISIBLE
            fragment.job =
                if (fragment.viewModel.getSettings().countdown > 0) {
                    fragment.lifecycleScope.launch {
                        AnimDelayCoroutine(
                            fragment
                        )
                    }
                } else {
                    null
                }
            (fragment.getBinding() as CpuResponse).animationView.doOnLayout {
                if (fragment.isVisible) {
                    fragment.loadingView = fragment.fingerHelper.showFinger(
                        (fragment.getBinding() as CpuResponse).rootLayout,
                        (fragment.getBinding() as CpuResponse).animationView,
                        LazyFactory.dpToPx(
                            fragment.requireActivity(), -10
                        ),
                        LazyFactory.dpToPx(
                            fragment.requireActivity(), 150
                        ),
                        130f,
                    )
                }
            }
            (fragment.getBinding() as CpuResponse).iconView.visibility =
                if (fragment.viewModel.getSettings().iconVisible) View.VISIBLE else View.INVISIBLE
            (fragment.getBinding() as CpuResponse).rootLayout.findViewById<View>(R.id.icon_label).visibility =
                (fragment.getBinding() as CpuResponse).iconView.visibility
            (fragment.getBinding() as CpuResponse).iconView
                .setOnClickListener(ViewClickListener(fragment))
            val appNameView = (fragment.getBinding() as CpuResponse).appNameView
            // 读取应用名称，失败时显示空字符串
            val context: Context = fragment.requireActivity()
            val packageName = context.packageName
            val appLabel: CharSequence = try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                try {
                    packageInfo.applicationInfo.loadLabel(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            appNameView.text = appLabel
            //点击动画
            (fragment.getBinding() as CpuResponse).animationView
                .setOnClickListener(ViewClickListener(fragment))
        }
    }
}
