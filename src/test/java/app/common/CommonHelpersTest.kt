package app.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.catalog.model.Action
import app.permission.PermissionRequester as SettingsRequester
import app.permission.request.PermissionRequester
import app.storage.CryptoUtils
import com.tencent.mmkv.MMKV
import app.ui.badge.BadgeView
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import app.ui.base.binding2.BaseBindingFragment
import app.ui.base.binding2.BaseViewModel
import app.ui.databinding.BadgeBinding
import app.ui.item.row.ButtonItemFactory
import app.xmlconfig.XmlConfigLoader
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.xmlpull.v1.XmlPullParserFactory
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SettingsRequester.counter = 0
        MMKV.initialize(activity.application)
    }

    // Key-value store read and saved as Rx sources

    @Test
    fun savedValueReadsBackAndAMissingKeyReadsEmpty() {
        val store = CryptoUtils.AppLogger.getInstance()
        store.save("award_state", "{\"count\":3}").blockingAwait()
        assertEquals("{\"count\":3}", store.read("award_state").blockingFirst())
        assertEquals("", store.read("never_saved").blockingFirst())
    }

    private fun hostFragment(): Fragment {
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return fragment
    }

    // XML config

    private class StringLoader(private val xml: String) : XmlConfigLoader() {
        override val rootTag = "config"
        override fun openStream(): InputStream = ByteArrayInputStream(xml.toByteArray())
    }

    @Test
    fun xmlConfigParsesTheItemsUnderItsRoot() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(StringReader("<config><url>https://a</url><count>3</count></config>"))
        parser.next()
        val items = StringLoader("").parseItems(parser)
        assertEquals(listOf(XmlConfigLoader.ConfigItem("url", "https://a"), XmlConfigLoader.ConfigItem("count", "3")), items)

        // an element nested in an item is skipped and the item kept under its own name
        parser.setInput(StringReader("<config><url>https://a<note>n</note></url></config>"))
        parser.next()
        assertEquals(listOf("url"), StringLoader("").parseItems(parser).map { it.key })
    }

    @Test
    fun xmlConfigThatFailsToLoadGivesNoItems() {
        val loader = StringLoader("<config><url>https://a</url>")
        assertTrue(loader.getItems().isEmpty())
        assertEquals("", loader.getValue("url"))

        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(StringReader("<other/>"))
        parser.next()
        val error = runCatching { loader.parseItems(parser) }.exceptionOrNull()
        assertNotNull("a document of another root is refused", error)
    }

    // Runtime permissions

    @Test
    fun grantedPermissionsAreReportedWithoutAsking() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val results = mutableListOf<Boolean>()
        PermissionRequester(hostFragment()).request(Manifest.permission.CAMERA).subscribe { results += it }
        assertEquals(listOf(true), results)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun missingPermissionsAreAskedAndTheAnswerReported() {
        val fragment = hostFragment()
        val results = mutableListOf<Boolean>()
        PermissionRequester(fragment).request(Manifest.permission.CAMERA).subscribe { results += it }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        val asker = fragment.childFragmentManager.fragments.single()
        @Suppress("DEPRECATION")
        asker.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false), results)

        PermissionRequester(fragment).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe { results += it }
        @Suppress("DEPRECATION")
        asker.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(false, true), results)
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun settingsDialogOkOpensTheAppSettingsAndReportsTrue() {
        val results = mutableListOf<Boolean>()
        SettingsRequester.showSettingsDialog(activity, Action { results += it })
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), results)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals(activity.packageName, started.data!!.schemeSpecificPart)
    }

    @Test
    fun settingsDialogAsksOnceMoreThenReportsFalse() {
        val results = mutableListOf<Boolean>()
        SettingsRequester.showSettingsDialog(activity, Action { results += it })
        val first = latestDialog()
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("no answer after the first refusal", results.isEmpty())
        val second = latestDialog()
        assertTrue(second !== first && second.isShowing)
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), results)
    }

    // Views bound through the data-binding mappers

    @Test
    fun badgeViewInflatesItsBindingAndShowsItsCount() {
        val badge = BadgeView(activity)
        badge.mName = "Home"
        activity.setContentView(FrameLayout(activity).apply { addView(badge) })
        badge.setBadge(5)
        val count = badge.findViewById<TextView>(R.id.f9r)
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals("5", count.text.toString())
        assertEquals("Home", badge.findViewById<TextView>(R.id.vd0).text.toString())
        badge.setBadge(true)
        assertEquals(View.GONE, count.visibility)
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.qz8).visibility)

        // a count set before the badge is attached shows once it is
        val early = BadgeView(activity).apply { setBadge(3) }
        activity.setContentView(FrameLayout(activity).apply { addView(early) })
        assertEquals(View.VISIBLE, early.findViewById<TextView>(R.id.f9r).visibility)

        // taken off and put back (a recycled tab), it still holds one layout
        val holder = early.parent as FrameLayout
        holder.removeView(early)
        holder.addView(early)
        assertEquals(1, early.childCount)
    }

    @Test
    fun popupButtonForwardsItsClickOncePerBurst() {
        val clicks = mutableListOf<View>()
        val content = ButtonItemFactory { clicks += it }.createContentView(LayoutInflater.from(activity))
        val button = content.findViewById<View>(R.id.button_image)
        button.performClick()
        button.performClick()
        assertEquals(1, clicks.size)
    }

    // Base binding fragment

    class BadgeViewModel : BaseViewModel()

    class BadgePageFragment : BaseBindingFragment<BadgeBinding, BadgeViewModel>() {
        var shown = 0
        override fun getLayoutRes() = R.layout.b84
        override fun createViewModel() = BadgeViewModel()
        override fun initView() {
            binding.title.text = "Page"
        }
        override fun loadData() = Unit
        override fun onPrepare() {
            shown++
        }
    }

    @Test
    fun bindingFragmentInflatesItsLayoutAndClosesItsPageOnFinish() {
        val fragment = BadgePageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals("Page", fragment.binding.title.text.toString())
        assertEquals(1, fragment.shown)

        fragment.viewModel.finishEvent.value = true
        assertTrue(activity.isFinishing)
    }

    @Test
    fun marqueeShowsTheFirstMessageThenEachNextOneAfterAFlip() {
        val marquee = MarqueeView(activity)
        activity.setContentView(marquee)
        marquee.startWithList(listOf("first", "second"))
        ShadowLooper.idleMainLooper()
        assertEquals("first", (marquee.getChildAt(0) as TextView).text.toString())
        assertTrue(marquee.isFlipping)

        val listener = app.ui.marquee.MarqueeAnimationListener(marquee)
        listener.onAnimationStart(marquee.inAnimation)
        listener.onAnimationEnd(marquee.inAnimation)
        assertEquals(1, marquee.position)
        assertEquals("second", (marquee.getChildAt(1) as TextView).text.toString())
    }
}
