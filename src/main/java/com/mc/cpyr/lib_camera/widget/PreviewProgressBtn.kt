/*
 * Shows a progress bar with a label, an optional play icon and a percentage readout. The init
 * block inflates the layout into this view and reads the label (index 0) and max (index 1, default
 * 100) from styled attributes. It then fills the bar completely, both primary and secondary.
 * setProgress later overwrites the label with a prefix, the number and "%", so getDefaultContent
 * afterwards returns that text rather than the attribute value.
 */
package com.mc.cpyr.lib_camera.widget

import androidx.databinding.DataBindingUtil
import core.strings.StringDecoder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.camera.facetype.ui.PreviewProgressBtnStyleable
import app.camera.facetype.ui.databinding.PreviewProgressBinding
import app.text.codec.bytes.internal.TextDecoder

import net.rmkandroidrza.dwuctsalgebra.R

class PreviewProgressBtn(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private lateinit var binding: PreviewProgressBinding
    private var content: String = ""
    private var maxProgress: Int = 100

    init {
        // Passing attachToRoot true adds the inflated views as children of this ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e_g, this, true)

        val attributes = context.obtainStyledAttributes(attrs, PreviewProgressBtnStyleable.styleable)
        content = attributes.getString(0) ?: StringDecoder.decode(byteArrayOf(), 21)
        maxProgress = attributes.getInt(1, 100)
        // All values are read before recycle, because the TypedArray must not be used after it is
        // recycled.
        attributes.recycle()

        binding.contentText.text = content
        binding.progressBar.max = maxProgress
        binding.progressBar.secondaryProgress = maxProgress
        binding.progressBar.progress = maxProgress
    }

    fun setContent(text: String) {
        binding.contentText.text = text
    }

    fun getDefaultContent(): String {
        return binding.contentText.text.toString()
    }

    fun setPlayImgVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.playImage.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the label does not move when
            // the icon is hidden.
            binding.playImage.visibility = View.INVISIBLE
        }
    }

    /**
     * The text shows the value as given, while the ProgressBar itself limits the bar to its max.
     */
    fun setProgress(progress: Int) {
        binding.contentText.text =
            TextDecoder.decode(byteArrayOf(), 123) + progress + "%"
        binding.progressBar.progress = progress
    }

}
