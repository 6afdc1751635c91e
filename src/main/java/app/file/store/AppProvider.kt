package app.file.store

import app.data.storage.MmkvStore
import com.tencent.mmkv.MMKV

/** The app's key-value store, as the trigger gates reach it. */
object AppProvider {
    val store: MMKV
        get() = MmkvStore.instance.mmkv
}
