/*
 * Fixes the setup order for activities: onCreate runs the view, data, state and listener hooks
 * once per creation, in that order.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.qq.e.base.IBase

abstract class BaseActivity : AppCompatActivity() , IBase {
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState);
        initView()
        // The bundle is null on a fresh start and non-null on recreation, so initData can tell the
        // two apart.
        initData(savedInstanceState)
        initState()
        initListener()
    }

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener()

    abstract fun initState()
}
