package shell.base.jab

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.lib.base.arch.ui.ActivityCallback
import l.c.jab.Ftrt

/** A host activity that stacks the pages opened from its content over its content view. */
abstract class HostActivity : AppCompatActivity(), ActivityCallback, Ftrt {

    override fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }
}
