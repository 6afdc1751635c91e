package app.mirorio.award

import android.view.View
import app.util.dp
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchButtonLayoutListener(private val fragment: MirorioFragment): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val ratio = fragment.views.scratchPanel.scratchButton.width / 2 - fragment.requireActivity().dp(40)
        fragment.defaultStateLazy.value.attachAnimation(fragment.views.scratchPanel.scratchLayout, fragment.views.scratchPanel.scratchButton, ratio, fragment.requireActivity().dp(10))
    }
}
