/*
 * A BaseViewModel subclass with no members. Its companion initializer runs once, when the class is
 * first loaded.
 */
package app.ui.item.stub

import app.ui.base.binding2.BaseViewModel
import app.util.codec.text.crypt.decryptBase64

class ItemBase : BaseViewModel() {

    companion object {
        init {
            decryptBase64(byteArrayOf(), 215)
        }
    }
}
