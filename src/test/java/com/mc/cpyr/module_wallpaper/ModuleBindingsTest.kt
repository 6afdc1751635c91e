/*
 * Inflates two layouts through DataBindingUtil and checks that each comes back as its expected
 * binding class, which requires the mapper that knows that layout to be registered with data
 * binding.
 */
package com.mc.cpyr.module_wallpaper

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ad.status.databinding.FragmentModelShowBinding
import lib.wallpaper.core.detail.databinding.DetailBinding
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The background and wallpaper module mappers, named in the app's mapper, bind their layouts. */
@RunWith(RobolectricTestRunner::class)
class ModuleBindingsTest {

    @Test
    fun moduleLayoutsInflateToTheirBindings() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Each layout is inflated without a parent; the is-check fails if it maps to another
        // binding class or to none.
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.q_, null, false) is FragmentModelShowBinding)
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.a0x, null, false) is DetailBinding)
    }
}
