// Stand-in for the scaffold result observer of the com.dn.vi app-base module (not served by Maven Central):
// called members only. A fragment's result code is handed to its host through the fragment result API,
// under REQUEST_KEY with the code in KEY_CODE.
package com.dn.vi.app.scaffold

import android.os.Bundle
import androidx.fragment.app.Fragment

class BtnInterfaceObserver(private val fragment: Fragment) {

    fun notifyResult(code: Int) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle().apply { putInt(KEY_CODE, code) })
    }

    companion object {
        const val REQUEST_KEY = "com.dn.vi.app.scaffold.result"
        const val KEY_CODE = "code"
    }
}
