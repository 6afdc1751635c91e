package app.ui.pager.item

import androidx.fragment.app.Fragment
import app.bootstrap.EventBroadcaster
import app.util.codec.text.cipher.decryptBase64
import compat.collection.ArrayMap
import compat.text.StringDecoder
import support.arch.mvp.base.Presenter

abstract class BadgeItem {

  @JvmField var fragment: Fragment? = null
  var tag: String = ""
  abstract val type: Int
  abstract val screenName: String
  abstract val pageCount: Int
  abstract fun getFragment(): Fragment?
  abstract val presenter: Presenter<Fragment>

  open fun trackScreen() {
    val name = screenName
    val map = ArrayMap<String, String>()
    map[StringDecoder.decode(byteArrayOf(), 246)] = name
    EventBroadcaster.dispatchToAll(decryptBase64(byteArrayOf(), 82), map)
    map.clear()
  }
}
