package app.ui.base

import androidx.appcompat.app.AppCompatActivity as O00000_2
import android.os.Bundle
import com.qq.e.base.IBase

abstract class BaseActivity : O00000_2() , IBase {
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState);
        initView()
        initData(savedInstanceState)
        initState()
        initListener()
    }

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener()

    abstract fun initState()
}
