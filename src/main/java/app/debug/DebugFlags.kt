/*
 * Small debug helpers: a level filter gated by the config's debug flag, a placeholder hider and a
 * console line poster.
 */
package app.debug

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig

/**
 * 调试开关: 调试版按级别输出日志
 */
object DebugFlags {

    /** 输出的最低级别 */
    @JvmField
    var level = 1

    /**
     * With level 1, isEnabled(0) is false and isEnabled(2) is true, and only when the config's
     * debug flag is on.
     */
    @JvmStatic
    fun isEnabled(level: Int): Boolean = AppConfig.instance.debug && level >= this.level

    /** 内容已加载: 隐藏占位图 */
    @JvmStatic
    fun applyLoadedState(placeholder: View) {
        placeholder.visibility = View.GONE
    }

    /** Hands a console line to the stream that shows it. */
    @JvmStatic
    fun log(messages: MutableLiveData<String>, line: String) {
        messages.postValue(line)
    }
}
