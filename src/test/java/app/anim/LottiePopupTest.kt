package app.anim

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import ad.config2.AdLinkConfig
import ad.config2.RemoteConfig.NavRule
import app.base.framework.core.page.store.ObjectStore
import app.config.bean.RemoteConfig
import app.config.bean.RemoteConfigs
import app.config.bean.entity.AdRemoteConfig
import app.fragment.flow.FragmentFactory.FlowConfig
import app.container.FragmentContainerActivity
import app.databinding.CpuResponse
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.google.gson.Gson
import java.util.concurrent.Executor
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The remote Lottie popup in the fragment container, as its flow factory hands it on. */
@RunWith(RobolectricTestRunner::class)
class LottiePopupTest {

    private val lottieExecutor = LottieTask.EXECUTOR
    private val shipped = javaClass.getResource("/anim/popup.json")!!.readText()

    @Before
    fun setUp() {
        // the popup's animation repeats without end: frames come only as the clock moves on
        ShadowChoreographer.setPaused(true)
        // the cache key (a digest by a hidden algorithm) is "" for every popup: start each case afresh
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        // the animation is read at once rather than on Lottie's worker thread
        LottieTask.EXECUTOR = Executor { it.run() }
    }

    @After
    fun tearDown() {
        LottieTask.EXECUTOR = lottieExecutor
        ShadowChoreographer.setPaused(false)
        ObjectStore.instance = null
        RemoteConfigs.restore()
    }

    /** The popup as its flow factory makes it from the remote config's Lottie style. */
    private fun page(source: String, countdown: Int, icon: Boolean): FingerprintFragment? {
        val style = Gson().fromJson("{\"lotteUrl\":${Gson().toJson(source)},\"openDelay\":\"$countdown\"}", AdLinkConfig::class.java)
        RemoteConfigs.use(RemoteConfig().apply { tagList = AdRemoteConfig().apply { lotteStyle = style } })
        val rule = NavRule(isCloseSet = true)
        return FlowFragmentFactory(FlowConfig(rule, "lotte", enabled = icon)).newFragment(rule) {} as FingerprintFragment?
    }

    private fun open(source: String, countdown: Int = 0, icon: Boolean = true): Pair<FingerprintFragment, FragmentContainerActivity> {
        val page = page(source, countdown, icon)!!
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page to activity
    }

    @Test
    fun aShippedAnimationPlaysWithTheAppNameAndATapClosesIt() {
        val (page, activity) = open(shipped)
        val binding = page.binding as CpuResponse
        assertFalse(activity.isFinishing)
        assertEquals(View.INVISIBLE, binding.progressBar.visibility)
        // it plays from the next frame on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(binding.lottieView.isAnimating)
        assertEquals(View.VISIBLE, binding.iconView.visibility)
        assertEquals("Algebra", binding.appNameView.text.toString())

        binding.animationView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSourceThatIsNoAnimationClosesThePopup() {
        // the animation's address is a hidden string in the remote config: what comes is no animation
        val (_, activity) = open("https://example.invalid/anim.json")
        assertTrue(activity.isFinishing)

        // without an animation source the factory hands on no popup
        assertNull(page("", 0, true))
    }

    @Test
    fun itsCountdownClosesItByItselfAndTheIconFollowsTheSwitch() {
        val (page, activity) = open(shipped, countdown = 2, icon = false)
        assertEquals(View.INVISIBLE, (page.binding as CpuResponse).iconView.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPopupRecreatedFromItsParcelledStateKeepsItsAnimation() {
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page(shipped, 0, true)!!)
        val first = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the saved state as the system keeps it over a rotation or a restart: parcelled
        val saved = Bundle().also { first.saveInstanceState(it) }
        val parcel = Parcel.obtain().apply { saved.writeToParcel(this, 0); setDataPosition(0) }
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
        val second = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup(restored).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isFinishing)
        val page = second.supportFragmentManager.fragments.filterIsInstance<FingerprintFragment>().single()
        assertEquals(View.INVISIBLE, (page.binding as CpuResponse).progressBar.visibility)
    }
}
