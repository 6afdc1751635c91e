/*
 * Holds one process-wide level, read once from MmkvStore on first creation, and exposes it as an
 * Int MutableLiveData and as a derived Float scale. The Float LiveData is built lazily on first
 * read of level, where a MediatorLiveData passes each levelSource value through LevelMapper, so
 * writes through levelSource or textSizeState reach level observers.
 */
package app.level.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.routing.config.MmkvStore
import common.support.util.lazy.LazyFactory

class LevelViewModel private constructor() {
    val levelSource: MutableLiveData<Int> = MutableLiveData()

    init {
        // 只接受 1、2、3，其余值回落为 2
        val raw = MmkvStore.instance.getStoredInt()
        val norm = if (raw == 1 || raw == 2 || raw == 3) raw else 2
        // Assigning value directly needs the main thread, so the first getInstance call must run
        // there.
        levelSource.value = norm
    }

    companion object
    {
        private val lazyInstance: Lazy<LevelViewModel> = LazyFactory.create { LevelViewModel() }

        fun getInstance(): LevelViewModel = lazyInstance.value
    }

    /** The level chosen by a text size setting (0 small, 1 normal, 2 large). */
    fun getTextSize(fontSize: Int): Int = fontSize + 1

    /** The chosen level, which the text sizes follow. */
    val textSizeState: MutableLiveData<Int>
        get() = levelSource

    // 暴露 LiveData<Float>
    val level: LiveData<Float>
        get() = levelLive.value
    private val levelLive: Lazy<LiveData<Float>> = LazyFactory.create(LevelLiveDataProvider(this))

    class LevelLiveDataProvider(val owner: LevelViewModel) : () -> LiveData<Float>
    {
        override fun invoke(): LiveData<Float> {
            val mapper = LevelMapper<Int, Float>(this)
            val result = MediatorLiveData<Float>()
            // The mediator forwards only while observed, for example a stored 3 emits 1.3f.
            result.addSource(owner.levelSource, Observer { x -> result.value = mapper.apply(x) })
            return result
        }
    }
}
