/*
 * Runs a fixed onCreate sequence and answers every back request from its pages by dispatching the
 * system back action. initData and handleDeepLink run whether or not initFragment succeeded; only
 * onReady depends on it. showFragment replaces whatever fragment holds the content container and
 * records the change on the back stack, so the back key undoes it.
 */
package app.base.framework.core.page.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.base.ui.page.frame.common.BaseHostActivity
import l.c.jab.FragmentHost
import app.common.lib.base.arch.ui.ActivityCallback as PageHost
import app.core.common.ui.kit.component.ActivityCallback as GoBackHost
import app.pipe.base.ui.page.core.ActivityCallback as NavigationHost
import com.core.lib.app.base.page.ActivityCallback as BackHost

/**
 * The app's base activity. onCreate sets up the window, prepares the page's fragment, builds the
 * views, then loads the data and handles a deep link; a page whose fragment can't be prepared
 * closes. It is the host its pages' fragments call back: their back buttons act as the back key,
 * and the pages they open stack over the content.
 */
abstract class ActivityCallback : AppCompatActivity(), PageHost, FragmentHost, GoBackHost, BaseHostActivity,
    NavigationHost, BackHost {
    /** Whether [initFragment] found the page's fragment. */
    var prepared = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so settings such as the theme apply before any view is made.
        initWindow(savedInstanceState)
        super.onCreate(savedInstanceState)
        prepared = initFragment()
        onInitView(savedInstanceState)
        initView(savedInstanceState)
        // onReady is skipped when initFragment returns false.
        if (prepared) onReady()
        initData()
        handleDeepLink()
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun onInitView(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    /** Prepares the page's fragment; false when there is none. */
    open fun initFragment(): Boolean = true

    open fun onReady() {}

    open fun onPrepareFailed() {
        finish()
    }

    /** A page of this activity is done: the activity closes. */
    open fun notifyFinish() {
        finish()
    }

    /** Closes the page, as an ad page asks. */
    open fun close() {
        finish()
    }

    open fun handleDeepLink() {}

    /** The view that holds the page's content. */
    open fun getContentContainerId(): Int = android.R.id.content

    /**
     * The dispatcher runs the newest enabled back callback, or falls back to the activity's
     * default back handling when none is enabled.
     */
    override fun goBack() = onBackPressedDispatcher.onBackPressed()

    override fun onNavigateBack() = goBack()

    override fun onNavigationClick() = goBack()

    /**
     * Never actually suspends.
     */
    override suspend fun handleBack() = goBack()

    /**
     * commit is asynchronous, and it throws IllegalStateException if run after the activity's
     * state has been saved.
     */
    override fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(getContentContainerId(), fragment)
            .addToBackStack(null)
            .commit()
    }
}
