package app.signing

import kotlinx.coroutines.Deferred as oo0O0O0
import app.config.bean.ActionRecord
import app.config.bean.RemoteConfig
import app.net.http.ApiResponse
import app.cache.model.SyncTask
import retrofit2.http.GET as OOOO0O0
import retrofit2.http.Query as oo0O0_2

interface ApiService {
    @OOOO0O0("/atActive/V1")
    fun checkActive(@oo0O0_2("value") payload: String): oo0O0O0<ApiResponse<ActionRecord>>

    @OOOO0O0("appCfg/v32")
    fun getAppConfig(@oo0O0_2("value") payload: String):
            oo0O0O0<ApiResponse<RemoteConfig>>

    @OOOO0O0("getAppVersions/V1")
    fun getAppVersions(@oo0O0_2("value") payload: String):
            oo0O0O0<ApiResponse<List<SyncTask>>>
}
