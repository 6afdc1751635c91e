package app.ui.pager.item

import androidx.fragment.app.Fragment
import app.bootstrap.EventBroadcaster
import app.util.codec.text.cipher.decryptBase64
import androidx.collection.ArrayMap
import compat.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

abstract class BadgeItem {

  @JvmField var fragment: Fragment? = null
  var tag: String = ""
  abstract fun getType(): Int
  abstract fun getScreenName(): String
  abstract fun getIcon(): Int
  abstract fun getFragment(): Fragment?
  abstract fun getPresenter(): Observable<Fragment>?

  open fun trackScreen() {
    val name = getScreenName()
    val map = ArrayMap<String, String>()
    map[StringDecoder.decode(byteArrayOf(), 246)] = name
    EventBroadcaster.dispatchToAll(decryptBase64(byteArrayOf(), 82), map)
    map.clear()
  }
}
