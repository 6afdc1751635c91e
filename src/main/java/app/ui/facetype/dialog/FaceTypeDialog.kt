/*
 * Shows a dialog that reads a face type from its arguments, randomly picks a different type index
 * among 0–3, and fills an image, title and description for that type. The layout binding is
 * created in onCreateContentView and filled in onActivityCreated. Confirm reports the chosen index
 * and cancel reports -2, both through onButtonClicked, and each then dismisses. Back presses and
 * outside taps do not close it.
 */
package app.ui.facetype.dialog

import support.text.StringDecoder
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.kv.AppBootstrap
import app.camera.image.LogHelper2
import app.permission.setOnThrottledClickListener
import app.util.codec.decryptBase64
import com.mc.cpyr.lib_camera.FaceType
import app.base.dialog.BaseDialogFragment
import app.ui.facetype.databinding.FaceTypeBinding
import net.rmkandroidrza.dwuctsalgebra.R

class FaceTypeDialog : BaseDialogFragment() {

    /**
     * The height wraps the content instead of a fixed size.
     */
    override val dialogHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun onDialogStarted() {

    }

    override fun createBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Set in onCreateContentView and read in onActivityCreated, so the content view must be
     * created before onActivityCreated runs.
     */
    private lateinit var binding: FaceTypeBinding

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FaceTypeBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Keeps its initial value unless the arguments supply one under KEY_FACE_TYPE.
     */
    private var faceTypeValue: String = ""
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Locks the dialog against cancelling before any content is filled in.
        setupDialog()
        // 从Bundle获取faceType参数
        arguments?.let { bundle ->
            faceTypeValue = bundle.getString(KEY_FACE_TYPE, "")
            LogHelper2.instance.log(decryptBase64(byteArrayOf(), 73) + faceTypeValue)
        }

        // 根据faceTypeValue匹配对应的FaceType
        val selectedFaceType = try {
            // If no FaceType's value equals the argument, BACK_CHILDHOOD is used, and any
            // exception here falls back to it too.
            FaceType.values().find { it.value == faceTypeValue } ?: FaceType.BACK_CHILDHOOD
        } catch (e: Exception) {
            FaceType.BACK_CHILDHOOD
        }
        LogHelper2.instance.log(StringDecoder.decode(byteArrayOf(), 65) + selectedFaceType.ordinal)
        
        // 候选索引 0~3
        val candidates = listOf(0, 1, 2, 3)
        // 随机选择一个不同于当前类型的索引
        val targetIndex = candidates
            .filterNot { it == selectedFaceType.ordinal }
            .random()
        LogHelper2.instance.log(decryptBase64(byteArrayOf(), 7) + targetIndex)

        // The index is any of 0 to 3 except the selected ordinal, picked uniformly. For example,
        // selected ordinal 1 leaves 0, 2 or 3. Branches match FaceType ordinals, so the content
        // shown is for another type.
        when (targetIndex) {
            FaceType.AGE_CHANGE.ordinal -> {
                binding.faceImage.setImageResource(R.drawable.dic)
                binding.titleText.setText(decryptBase64(byteArrayOf(), 18))
                binding.descText.setText(decryptBase64(byteArrayOf(), 105))
            }

            FaceType.BACK_CHILDHOOD.ordinal -> {
                binding.faceImage.setImageResource(R.drawable.tqo)
                binding.titleText.setText(decryptBase64(byteArrayOf(), 15))
                binding.descText.setText(decryptBase64(byteArrayOf(), 68))
            }

            FaceType.CARTOON.ordinal -> {
                binding.faceImage.setImageResource(R.drawable.ia9)
                binding.titleText.setText(StringDecoder.decode(byteArrayOf(), 41))
                binding.descText.setText(StringDecoder.decode(byteArrayOf(), 164))
            }

            FaceType.SWAP_GENDER.ordinal -> {
                binding.faceImage.setImageResource(R.drawable.l3d)
                binding.titleText.setText(StringDecoder.decode(byteArrayOf(), 69))
                binding.descText.setText(decryptBase64(byteArrayOf(), 210))
            }

        }

        // 设置取消按钮点击事件
        binding.cancelButton.setOnClickListener {
            // Records the tracking event before reporting -2 and dismissing.
            AppBootstrap.trackError()
            // 点击取消时回调-2
            onButtonClicked(-2) // -2表示取消操作
            // Allows dismissal even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
        
        // 设置确认按钮点击事件
        binding.confirmButton.setOnThrottledClickListener {
            // Reports the ordinal of the type that was shown. The throttled listener limits
            // repeated taps.
            onButtonClicked(targetIndex) // 返回实际索引值
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 拦截返回键
    class DialogKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returning true consumes the back key so it never reaches the dialog. Other keys return
         * false and pass through.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun setupDialog() {
        dialog?.setCancelable(false)      // 禁止通过返回键取消
        dialog?.setCanceledOnTouchOutside(false)  // 明确禁用外部点击
        dialog?.setOnKeyListener(DialogKeyListener())
    }

    companion object {
        /**
         * The getter decodes the key anew on each access.
         */
        private val KEY_FACE_TYPE: String
            get() = StringDecoder.decode(byteArrayOf(), 212)

        /**
         * Decodes once when the companion is initialized and discards the result.
         */
        init {
            // 类初始化时解码一次字符串
            StringDecoder.decode(byteArrayOf(), 27)
        }
    }
}
