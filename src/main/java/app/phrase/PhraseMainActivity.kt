/*
 * Shows one routed fragment as the whole screen. initContent injects routed fields, sets the
 * status bar color, resolves a fragment through ARouter and adds it to the window's content view.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.lib.core.ui.activity.ActivityCallback
import com.strings.decode.cipher.core.EncodedStrings

@Route(path = "/phrase/main")
class PhraseMainActivity : ActivityCallback() {
    override fun initContent() {
        ARouter.getInstance().inject(this)
        window.statusBarColor = ContextCompat.getColor(this, net.rmkandroidrza.dwuctsalgebra.R.color.hld)
        // The route's target is cast to Fragment, so a destination of any other type throws
        // ClassCastException here.
        val f = ARouter.getInstance().build(EncodedStrings.decode(byteArrayOf(), 37)).navigation() as Fragment
        val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
        // The fragment's simple class name is its tag. If a fragment with that tag already exists,
        // nothing is added and an empty transaction is committed, which prevents a duplicate.
        if (supportFragmentManager.findFragmentByTag(f::class.java.simpleName) == null) transaction.add(android.R.id.content, f, f::class.java.simpleName)
        transaction.commit()
    }
}
