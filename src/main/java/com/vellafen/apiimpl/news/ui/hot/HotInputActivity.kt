/*
 * Shows a full-screen keyword input screen. On startup it finishes every other activity tracked by
 * ApiActivityMonitor, fills the edit field from an intent extra and schedules the keyboard to
 * appear. The input button, the editor action and the save button each get a listener built with
 * this activity. onSubmit turns the typed word into a tag through SdkInitializer.composeTag and
 * opens WebViewActivity when a tag comes back. Every use of binding is cast to HotInputBinding.
 */
package com.vellafen.apiimpl.news.ui.hot

import androidx.lifecycle.ViewModelProvider
import OOO0OO.oOoo0oo0.o0oo00o_2
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.core.base.log.ext.info
import app.navigation.NavigatorLogHelper
import app.ui.base.ApiViewModel
import app.ui.base.DefaultApiViewModel
import app.ui.base.binding.BindingActivity
import app.ad.cpu.SdkInitializer
import app.core.news.impl.databinding.HotInputBinding
import app.hot.input.EditorActionListener
import app.core.news.impl.hot.input.InputClickListener
import app.hot.input.SaveClickListener
import app.hot.input.ShowKeyboardRunnable
import com.vellafen.api.ApiActivityMonitor
import com.qq.e.base.IBase
import net.hotnews.app.R
import app.util.codec.oO0ooooo
import app.webview.WebViewActivity

class HotInputActivity : BindingActivity<HotInputBinding, ApiViewModel>(), IBase {

    companion object {
        private val TAG = oO0ooooo.oO0ooooo(byteArrayOf(), 81)
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built when the activity is constructed, so it posts to the looper of the thread that created
     * the activity.
     */
    private val handler = Handler()

    override val layoutId: Int get() {
        return R.layout.mn1
    }

    override fun createViewModel(): ApiViewModel {
        // Fetched through ViewModelProvider, so the same DefaultApiViewModel instance is returned
        // for this activity across configuration changes.
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java) as DefaultApiViewModel
    }

    override fun initListener() {
        (binding as HotInputBinding).inputButton.setOnClickListener(InputClickListener(this))
        (binding as HotInputBinding).inputEdit.setOnEditorActionListener(EditorActionListener(this))
        (binding as HotInputBinding).saveButton.setOnClickListener(SaveClickListener(this))
    }

    override fun initState() {}

    override fun initData(savedInstanceState: Bundle?) {
        // Close every other tracked activity
        for (activity in ApiActivityMonitor.getInstance().activities) {
            // The comparison keeps the current instance open if the monitor tracks it, so only the
            // others are finished.
            if (this != activity) {
                activity.finish()
            }
        }
        // The keyboard runnable runs 500 ms later on the handler's thread, after initData has
        // already returned.
        handler.postDelayed(ShowKeyboardRunnable(this), 500)
        actionBar?.hide()
        supportActionBar?.hide()
        val window = window
        // A status bar colour of 0 is fully transparent ARGB, and with the two layout flags below
        // the content draws behind it.
        window.statusBarColor = 0
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Cutout mode exists only from API 28, so older devices skip this block and keep their
        // default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // A missing intent or a missing extra gives an empty keyword, so the field then starts
        // blank.
        val keyword = intent?.getStringExtra(o0oo00o_2.ooOO00o0(byteArrayOf(), 102)) ?: ""
        // After logging, the caret is placed after the filled-in text. DEFAULT_VALUE 0 is used if
        // the text is null.
        NavigatorLogHelper.instance.info(TAG, "".plus(o0oo00o_2.ooOO00o0(byteArrayOf(), 15)).plus(keyword))

        (binding as HotInputBinding).inputEdit.setText(keyword)
        (binding as HotInputBinding).inputEdit.setSelection(
            (binding as HotInputBinding).inputEdit.text?.length ?: DEFAULT_VALUE
        )
    }

    /**
     * Returns true only when a tag was produced and the web view was launched. If composeTag gives
     * null or "", a toast is shown, false is returned and this screen stays open.
     */
    fun onSubmit(): Boolean {
        val word = (binding as HotInputBinding).inputEdit.text.toString()
        val tag = SdkInitializer.composeTag(word)
        if (tag.isNullOrEmpty()) {
            Toast.makeText(this, oO0ooooo.oO0ooooo(byteArrayOf(), 56), Toast.LENGTH_SHORT).show()
            return false
        }
        WebViewActivity.startActivity(this, word, tag, 2, null)
        return true
    }

}
