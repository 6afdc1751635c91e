/*
 * Builds and creates a cache directory path, then returns it with one more decoded segment added.
 * resolveCacheDir starts from StorageDirs' external directory, adds decoded segments and the
 * target package name, calls mkdirs, and returns the result.
 */
package app.cache.file

import app.bootstrap.AppSdk
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import lib.strings.StringDecoder
import java.io.File

object CacheDirectory {
    init {
        StringDecoder.decode(byteArrayOf(), 242)
    }

    fun resolveCacheDir(): String {
        val targetPackageName: String = AppSdk.getTargetPackageName()
        var externalCacheDir: String = ""
        val externalDir = StorageDirs.getExternalDir()
        // An empty external directory leaves externalCacheDir empty, so the package-name step
        // below is skipped.
        if (externalDir.length > 0) {
            // Cache base directory below the external storage directory
            val externalCacheDirBuilder = BuilderStringDecoder.builderOf(externalDir)
                .append(File.separatorChar)
                .append(decryptBase64(byteArrayOf(), 92))
                .append(File.separatorChar)
            externalCacheDir = BuilderStringDecoder.appendDecoded(byteArrayOf(), 58, externalCacheDirBuilder)
        }
        var finalCacheDir: String = ""
        if (externalCacheDir.length > 0) {
            val finalCacheDirBuilder = BuilderStringDecoder.builderOf(externalCacheDir)
                .append(File.separatorChar)
                .append(targetPackageName)
            finalCacheDir = finalCacheDirBuilder.toString()
        }
        // This suffix is always appended, even when finalCacheDir is still empty.
        finalCacheDir = BuilderStringDecoder.appendDecoded(byteArrayOf(), 179, BuilderStringDecoder.builderOf(finalCacheDir))
        val cacheDirFile: File = File(finalCacheDir)
        // mkdirs also creates missing parents, and its result is not checked.
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs()
        }
        val finalResultDirBuilder = BuilderStringDecoder.builderOf(finalCacheDir)
        // The returned path has one more segment than the created directory.
        return BuilderStringDecoder.appendDecoded(byteArrayOf(), 99, finalResultDirBuilder)
    }
}
