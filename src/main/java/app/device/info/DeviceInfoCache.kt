/*
 * Builds a map of device attributes for callers. The base map holds brand, model, SDK level, a ROM
 * version read through a reflected Build method, the ROM name and an app tag; it is computed once,
 * lazily. collectInfo is the entry point: it copies that map, then adds a session id from
 * getCachedId and an identifier from getDeviceIdentifier on every call. The map keys come from
 * StringDecoder and StringTable lookups.
 */
package app.device.info

import android.os.Build
import android.text.TextUtils
import app.device.info.TimedCache
import app.android.NetworkUtils
import app.bootstrap.AppSdk
import app.android.Components
import app.routing.impl.DefaultRouter
import app.strings.table.StringTable
import app.system.rom.RomChecker
import app.xmlconfig.ReflectionCache
import codec.strings.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale

object DeviceInfoCache {
    /**
     * Holds the session id used by getCachedId. It is built with 30_000L, and getCachedId refills
     * it whenever get() yields null or empty.
     */
    val sessionCache = TimedCache<String>(30_000L)

    /**
     * Kotlin lazy runs this block once, synchronized by default, on the first infoProvider.value
     * read. Later reads return the same map, so device changes made after that point do not show
     * up.
     */
    val infoProvider = lazy {
        val baseInfo = mutableMapOf<String, String>().apply {
            put(StringDecoder.decode(byteArrayOf(), 28), Build.BRAND)
            put(StringTable.decode(byteArrayOf(), 174), Build.MODEL) // Build.MODEL
            put(StringTable.decode(byteArrayOf(), 240), Build.VERSION.SDK_INT.toString())

            val romVersionKey = StringDecoder.decode(byteArrayOf(), 229)
            val reflectionCache = ReflectionCache()
            var romPropertyKey = ""
            // The four checks are separate ifs, so when several RomChecker predicates hold, the
            // last true one wins. For example, a device that is both vendor and overlay gets the
            // overlay key. If none is true, the key keeps its initial value.
            if (RomChecker.isStockRom()) {
                romPropertyKey = StringDecoder.decode(byteArrayOf(), 15)
            }
            if (RomChecker.isCustomRom()) {
                romPropertyKey = StringDecoder.decode(byteArrayOf(), 6)
            }
            if (RomChecker.isVendorRom()) {
                romPropertyKey = StringTable.decode(byteArrayOf(), 2)
            }
            if (RomChecker.isOverlayRom()) {
                romPropertyKey = StringTable.decode(byteArrayOf(), 203)
            }
            // Looks up the hidden Build method once and keeps it in the cache
            if (reflectionCache.cachedMethod == null) {
                // The second null test inside the lock stops two threads from both doing the
                // lookup. If the method is missing, the exception is printed and the cache stays
                // null, which later leads to an empty version.
                synchronized(reflectionCache) {
                    if (reflectionCache.cachedMethod == null) {
                        val declaredMethod: Method? = try {
                            Build::class.java.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 91), String::class.java)
                        } catch (e: NoSuchMethodException) {
                            e.printStackTrace()
                            null
                        }
                        if (declaredMethod != null) {
                            // The method is found with getDeclaredMethod and may not be public;
                            // without this line, invoke can throw IllegalAccessException.
                            declaredMethod.isAccessible = true
                            reflectionCache.cachedMethod = declaredMethod
                        }
                    }
                }
            }
            val propertyGetter = reflectionCache.cachedMethod
            var romVersion: String? = null
            if (propertyGetter != null) {
                try {
                    // The receiver is null because the method is static. Any failure is printed
                    // and leaves romVersion null, which the next check turns into an empty string.
                    romVersion = propertyGetter.invoke(null, romPropertyKey) as String?
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
                if (romVersion == null) {
                    romVersion = ""
                }
            } else {
                romVersion = ""
            }
            // This also discards a result equal to the string used as the overlay ROM key, so that
            // string is never stored as the version.
            if (TextUtils.isEmpty(romVersion) || StringTable.decode(byteArrayOf(), 203) == romVersion) {
                romVersion = ""
            }
            put(romVersionKey, romVersion)

            val romNameKey = StringTable.decode(byteArrayOf(), 13)
            val romInfo = RomChecker.getRomInfo()
            put(romNameKey, romInfo.name)
            put(StringDecoder.decode(byteArrayOf(), 141), AppSdk.getAppTag())
        }
        baseInfo
    }
    /**
     * Returns a fresh HashMap on each call, so callers can change it without touching the lazy
     * map. If any step throws, the exception is printed and whatever was added so far is returned.
     * For example, only the base entries come back if getCachedId fails.
     */
    fun collectInfo(isDebug : Boolean): java.util.HashMap<String, String>{
        val definedInfo = java.util.HashMap<String, String>()
        try {
            definedInfo.putAll(infoProvider.value)
            definedInfo.put(StringTable.decode(byteArrayOf(), 4), getCachedId())
            definedInfo.put(StringTable.decode(byteArrayOf(), 234), getDeviceIdentifier(isDebug))
        } catch (e :java.lang.Exception){
            e.printStackTrace()
        }
        return definedInfo
    }
    fun getCachedId(): String {
        val cache = sessionCache
        var device_id = cache.get()
        if (device_id.isNullOrEmpty()) {
            // On a miss, picks one of two decoded ids according to DefaultRouter.isEnabled(), then
            // writes it back with the current time in updatedAt.
            device_id = if (DefaultRouter.isEnabled()) StringTable.decode(byteArrayOf(), 94) else StringDecoder.decode(byteArrayOf(), 25)
            cache.value = device_id
            cache.updatedAt = System.currentTimeMillis()
        }
        return device_id
    }
    fun getDeviceIdentifier(isDebug : Boolean):String{
        // Comparing with true means a null from enabled.get() is treated like false and yields an
        // empty string.
        if(AppSdk.enabled.get() != true) return ""
        var androidIdentifier = ""
        if(AppSdk.ready){
            // The value is read only once AppSdk.ready is set; otherwise the identifier stays
            // empty. It is lowercased with the default locale before the marker check.
            androidIdentifier = NetworkUtils.getWifiSsid(Components.baseAppComponent.context()).lowercase(Locale.getDefault())
        }
        // Debug callers get the lowercased value with no marker filtering.
        if(isDebug) {
            return androidIdentifier
        }
        // id 不含任一标记时清空
        val firstMarker = byteArrayOf()
        // Runs from the top index down, so each byte is XORed with the still-unchanged byte before
        // it. Index 0 is then XORed with a constant, here 0, and the bytes are read as UTF-8 to
        // form the first marker.
        for (pos in 5 downTo 1) {
            firstMarker[pos] = (firstMarker[pos].toInt() xor firstMarker[pos - 1].toInt()).toByte()
        }
        firstMarker[0] = (firstMarker[0].toInt() xor 0).toByte()
        if(!androidIdentifier.contains(String(firstMarker, Charsets.UTF_8))){
            // The second marker is built the same way, except that index 0 is XORed with 9. The
            // identifier is returned only if it contains at least one of the two markers.
            val secondMarker = byteArrayOf()
            for (pos in 5 downTo 1) {
                secondMarker[pos] = (secondMarker[pos].toInt() xor secondMarker[pos - 1].toInt()).toByte()
            }
            secondMarker[0] = (secondMarker[0].toInt() xor 9).toByte()
            if(!androidIdentifier.contains(String(secondMarker, Charsets.UTF_8))){
                return ""
            }
        }
        return androidIdentifier
    }
}
