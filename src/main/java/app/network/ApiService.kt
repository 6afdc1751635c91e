package app.network

import OooOoO.oO0ooooo.oo0O0O0
import okhttp3.ResponseBody
import oo0o0Ooo.OooOOo.OOOO0O0
import oo0o0Ooo.OooOOo.o0OOOooO

interface ApiService {

    @OOOO0O0
    fun fetch(@o0OOOooO path: String): oo0O0O0<ResponseBody>

}
