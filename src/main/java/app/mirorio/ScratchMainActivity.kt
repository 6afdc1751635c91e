/*
 * Routed screen that tints the status bar with an app color and fills its content view with the
 * fragment that ARouter returns for another route.
 */
package app.mirorio

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import common.base.ui.page.activity.core.ActivityCallback
import net.rmkandroidrza.dwuctsalgebra.R
import support.strings.StringDecoder

@Route(path = "/mirorio/pages/main")
class ScratchMainActivity : ActivityCallback() {

    override fun setupContent() {

        val color = ContextCompat.getColor(this, R.color.ka5)
        window.statusBarColor = color
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 146)).navigation().also {
            val fm = supportFragmentManager
            // Unchecked cast. A route that yields no Fragment, or null, makes this line throw.
            val fragment = it as Fragment
            fm.beginTransaction().also { transaction ->
                transaction.replace(android.R.id.content, fragment, null as String?)
                // Plain commit, which throws if it runs after the activity has saved its state.
                transaction.commit()
            }
        }

    }
}
