package app.cache.model

import app.cache.file.SharedPrefs
import com.google.gson.annotations.SerializedName

/**
 * 服务器下发的一条应用版本; [sync] 把它记到本地
 */
data class SyncTask(
    @SerializedName("name") val name: String?,
    @SerializedName("version") val version: Long
) {
    fun sync() {
        if (name.isNullOrEmpty()) return
        SharedPrefs.putValue(name, version)
    }
}
