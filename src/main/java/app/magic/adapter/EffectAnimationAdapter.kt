/*
 * Binds each FaceInfo row to a Lottie animation that loops forever, chosen by the ordinal of the
 * item's type. The list adapter calls convert for each row it shows, and taps on the animation
 * view reach the adapter as child clicks.
 */
package app.magic.adapter

import app.util.codec.decryptBase64
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import face.result.FaceInfo
import net.rmkandroidrza.dwuctsalgebra.R
import support.strings.StringDecoder

/**
 * 特效动画适配器 - 用于展示拍摄特效版本的动画效果
 */
class EffectAnimationAdapter(list: MutableList<FaceInfo>) :
    BaseQuickAdapter<FaceInfo, BaseViewHolder>(R.layout.wgx, list) {

    init {
        // Registering this id lets the adapter's item-child-click listener receive taps on the
        // animation view.
        addChildClickViewIds(R.id.lc4)
    }

    override fun convert(holder: BaseViewHolder, item: FaceInfo) {
        val animationView = holder.getView<LottieAnimationView>(R.id.lc4)

        // 根据效果类型设置对应的动画资源
        when (item.type.ordinal) {
            // Ordinals 0 to 3 each load their own animation file and image folder from the decoder
            // calls. Any other ordinal sets nothing, so the view keeps the animation it already
            // holds, and the code below still starts it.
            0 -> {
                animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 35))
                animationView.setImageAssetsFolder(decryptBase64(byteArrayOf(), 178))
            }

            1 -> {
                animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 172))
                animationView.setImageAssetsFolder(decryptBase64(byteArrayOf(), 27))
            }

            2 -> {
                animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 184))
                animationView.setImageAssetsFolder(decryptBase64(byteArrayOf(), 106))
            }

            3 -> {
                animationView.setAnimation(decryptBase64(byteArrayOf(), 58))
                animationView.setImageAssetsFolder(decryptBase64(byteArrayOf(), 140))
            }

            else -> {
            }
        }
        // 设置无限循环播放
        animationView.setRepeatCount(-1)

        animationView.playAnimation()
    }
}
