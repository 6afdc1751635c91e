/*
 * Builds a CommonHeaderToolbar from the application context with no attributes and registers a
 * listener that records each callback by name. The test clicks the close button and the wallet
 * view, then checks the recorded order and the default visibilities.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The header toolbar: its close button and wallet report to the page's listener; type 0 hides the wallet. */
@RunWith(RobolectricTestRunner::class)
class HeaderToolbarTest {

    @Test
    fun closeAndWalletClicksReachTheListener() {
        val toolbar = CommonHeaderToolbar(RuntimeEnvironment.getApplication(), null)
        val clicks = mutableListOf<String>()
        toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() { clicks += "back" }
            override fun onWalletClick() { clicks += "wallet" }
        })

        toolbar.binding.closeButton.performClick()
        toolbar.getWalletView().performClick()

        // The asserted list has the wallet report ahead of the back report, although close is
        // clicked first. performClick still runs the wallet's listener while that view is GONE.
        assertEquals(listOf("wallet", "back"), clicks)
        assertEquals(View.GONE, toolbar.getWalletView().visibility)
        assertEquals(View.VISIBLE, toolbar.binding.closeButton.visibility)
    }

}
