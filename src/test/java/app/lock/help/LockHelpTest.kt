package app.lock.help

import app.android.Components
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Lock-screen help: its holder loads (its hidden strings decode to nothing) and reaches the app's dependencies. */
@RunWith(RobolectricTestRunner::class)
class LockHelpTest {

    @Test
    fun theHelperLoadsAndGivesTheAppsDependencies() {
        val app = RuntimeEnvironment.getApplication()
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
        assertSame(app, ActionClickListener.componentProvider.application)
    }
}
