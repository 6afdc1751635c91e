/*
 * Hosts a HotInputFragment in the window's content container. The fragment's arguments are a
 * keyword read from the intent plus one fixed string. initData runs on creation and again from
 * onNewIntent, so each new intent builds and shows a new fragment carrying the new keyword.
 */
package com.vellafen.apiimpl.news.ui.hot

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.content.Intent
import android.os.Bundle
import app.cache.file.FragmentNavigator
import app.core.base.log.ext.info
import app.navigation.NavigatorLogHelper
import app.ui.base.BaseActivity
import app.hot.input.HotInputFragment
import app.util.codec.oO0ooooo

class HotNewsActivity : BaseActivity() {

    companion object {
        private val TAG = oO0ooooo.oO0ooooo(byteArrayOf(), 141)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null intent or a missing extra falls back to an empty keyword.
        val keyword = intent?.getStringExtra(o0oo00o_2.ooOO00o0(byteArrayOf(), 2)) ?: ""
        NavigatorLogHelper.instance.info(
            oO0ooooo.oO0ooooo(byteArrayOf(), 157),
            "".plus(o0oo00o_2.ooOO00o0(byteArrayOf(), 73)).plus(keyword)
        )

        val fragmentManager = supportFragmentManager
        val wx = oO0ooooo.oO0ooooo(byteArrayOf(), 37)
        val fragment =
            HotInputFragment().apply {
                arguments = Bundle().apply {
                    putString(o0oo00o_2.ooOO00o0(byteArrayOf(), 201), wx)
                    putString(o0oo00o_2.ooOO00o0(byteArrayOf(), 134), keyword)
                }
            }
        // android.R.id.content is the window's root content view, so the fragment is placed there
        // directly.
        FragmentNavigator.showFragment(fragmentManager, fragment, android.R.id.content)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This must come before initData, which reads intent. Without it the old keyword would be
        // shown again.
        setIntent(intent)
        // Passes null because the running instance is being reused, not restored from saved state.
        this.initData(null)
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initState() {}
}
