/*
 * Serves as a predicate over FilterRule values. It combines two debug switches with a numeric
 * parameter read from ConfigStore into one boolean, logs the rule key alongside that outcome, and
 * returns the same boolean to the caller.
 */
package app.callback

import app.ad.filter.model.FilterRule
import app.catalog.model.Function
import app.file.Logger
import app.bootstrap.AppSdk
import app.config.bean.ConfigStore
import com.strings.append.cipher.BuilderStringDecoder
import com.strings.decode.cipher.core.EncodedStrings

object DebugLogger : Function<FilterRule, Boolean> {
    override fun apply(p: FilterRule): Boolean {
        val app = AppSdk.instance
        // True only while both debug switches are on and the configured value parses to 0
        val result = AppSdk.isEnableDebug && app.isDebugEnabled && ConfigStore.let { store ->
            val key = EncodedStrings.decode(byteArrayOf(), 44)
            val value = store.getParams()?.get(key)
            // A missing, empty or non-numeric value falls back to 0. So only an explicit non-zero
            // number, such as "3", turns the check false.
            val flag = if (value.isNullOrEmpty()) 0 else try { value.toInt() } catch (e: Exception) { 0 }
            flag == 0
        }
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 122, builder, result)
        // The logged line repeats isDebugEnabled, read again from AppSdk.instance, after the rule
        // key.
        Logger.log(builder.append(EncodedStrings.decode(byteArrayOf(), 49)).append(p.key)
            .append(EncodedStrings.decode(byteArrayOf(), 80)).append(AppSdk.instance.isDebugEnabled).toString())
        return result
    }
}
