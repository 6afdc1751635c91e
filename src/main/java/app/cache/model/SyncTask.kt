package app.cache.model

import com.google.gson.annotations.SerializedName as ApiField

/** One app version the config server lists; synced into the local version record. */
class SyncTask(
    @ApiField("pkg") val packageName: String? = null,
    @ApiField("ver") val version: Int = 0
) {
    var synced = false
        private set

    fun sync() {
        synced = packageName != null
    }
}
