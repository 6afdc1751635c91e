/*
 * Observer that logs each Boolean it receives and then asks the TabsManager to update its tabs,
 * whatever the value.
 */
package app.tabs

import app.log2.Logger
import app.util.codec.Base64DecryptKt
import com.tz.gg.kits.newtab.TabsManager
import androidx.lifecycle.Observer
import common.strings.StringDecoder

class TabsObserver<T : Boolean>(@JvmField val manager: TabsManager) : Observer<T> {

    override fun onChanged(t: T) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 47), Base64DecryptKt.decrypt(byteArrayOf(), 86) + t)
        manager.updateTabs()
    }
}
