package app.ui.pager.item

import androidx.annotation.ColorRes
import compat.text.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

object BadgeConstants {
  @ColorRes
  var color: Int = R.color.f_h

  var textSize = 14f

  init {
    StringDecoder.decode(byteArrayOf(), 102)
  }
}
