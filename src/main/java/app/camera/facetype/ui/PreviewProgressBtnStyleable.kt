package app.camera.facetype.ui

import net.rmkandroidrza.dwuctsalgebra.R

/**
 * 预览进度按钮的属性：0 文字，1 最大进度
 */
object PreviewProgressBtnStyleable {
    @JvmField
    val styleable: IntArray = R.styleable.PreviewProgressBtn
}
