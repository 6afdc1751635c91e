/*
 * Describes one serializable flow: where it comes from, its style, optional sense parameters, and
 * an ordered list of path strings. On first use, a private parser splits each path string into a
 * name and an ad name, kept in a map and in an ordered name list. The parser also builds a flow
 * key from the source fields and the joined paths. Lookups by path or by 1-based step read these
 * cached results, and equality and hashing compare only the flow key.
 */
package com.tz.gg.appproxy.config.bean

import app.util.builder.strings.BuilderStringDecoder
import app.util.codec.cipher.StringCodec
import lib.collections.MapUtils
import lib.strings.StringDecoder
import java.io.Serializable

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {
    /**
     * Compared by both fields, so two entries with the same name and ad name are equal.
     */
    class PathEntry(val name: String, val adName: String) {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is PathEntry && name == other.name && adName == other.adName)
        }

        override fun hashCode(): Int {
            return name.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 169))
                .append(name)
                .append(StringCodec.decryptBase64(byteArrayOf(), 19))
                .append(adName)
            return BuilderStringDecoder.appendAndBuild(byteArrayOf(88), 113, builder)
        }
    }

    @Transient
    private var pathHash = emptyMap<String, PathEntry>()

    @Transient
    private var pathNames = mutableListOf<String>()

    @Transient
    private var flowKey = ""

    /**
     * Every public accessor calls this first, so parsing happens lazily. Each part runs at most
     * once, unless its cache is still empty or null.
     */
    private fun parser() {
        // The cached fields are transient, so Java deserialization leaves them null. That is why
        // null is tested here even though the declared types are non-null.
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val ph = HashMap<String, PathEntry>()
            pathNames = mutableListOf()
            for (v in paths) {
                val cfg = if (!v.isNullOrEmpty()) {
                    // The first piece becomes the name and the second the ad name; any further
                    // pieces are dropped. A null or empty string yields an entry with both fields
                    // empty.
                    val arr = v.split(StringDecoder.decode(byteArrayOf(), 162))
                    when {
                        arr.isEmpty() -> PathEntry("", "")
                        arr.size == 1 -> PathEntry(arr[0], "")
                        arr.size > 1 -> PathEntry(arr[0], arr[1])
                        else -> PathEntry("", "")
                    }
                } else {
                    PathEntry("", "")
                }
                // For a duplicate name, the later entry replaces the earlier one in the map. The
                // name list keeps every position, so step lookups still follow the original order.
                ph[cfg.name] = cfg
                pathNames.add(cfg.name)
            }
            pathHash = ph
        }
        if (flowKey.isNullOrEmpty()) {
            // Blank sense parameters collapse to an empty string, so whitespace alone does not
            // change the key.
            val senseStr = senseParams.trim().takeIf { it.isNotEmpty() } ?: ""
            flowKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 7)) { it }
            val prefix = arrayOf(from, style, senseStr).joinToString(StringDecoder.decode(byteArrayOf(), 113)) { it }
            flowKey = BuilderStringDecoder.startWith(prefix, '/').append(flowKey).toString()
        }
    }

    /**
     * @param path 本地算好的路径
     */
    fun containsPath(path: String): Boolean {
        parser()
        // Returns false for an empty path, even when an empty or unparsable path string stored an
        // entry under the empty name.
        if (path.isEmpty()) {
            return false
        }
        return pathHash.containsKey(path)
    }

    /**
     * @param step 从1开始
     */
    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    /**
     * 返回的是本地算好的路径，可用于[containsPath]判断
     * @param step 从1开始
     */
    fun getStepPath(step: Int): String {
        parser()
        // Step 1 maps to index 0. Step 0, a negative step, or a step past the list gives an empty
        // path.
        val idx = step - 1
        if (idx < 0 || idx >= pathNames.size) {
            return ""
        }
        return pathNames[idx]
    }

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) {
            return ""
        }
        return pathHash[path]?.adName ?: ""
    }

    /**
     * @param step 从1开始
     */
    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact class match, so a subclass instance never equals a FlowPath.
        if (FlowPath::class.java != other?.javaClass) {
            return false
        }
        other as FlowPath
        parser()
        other.parser()
        // Two flows with the same source fields, trimmed sense parameters and paths compare equal,
        // even if they are different objects.
        return flowKey == other.flowKey
    }

    override fun hashCode(): Int {
        parser()
        // Derived from the same key as equality, so equal flows always hash alike.
        return flowKey.hashCode() * 31
    }

    fun getFlowKey(): String {
        parser()
        return flowKey
    }

    val param: Map<String, String> get() {
        // A one-entry map whose value is the flow key.
        return MapUtils.mapOfPairs(Pair(StringCodec.decryptBase64(byteArrayOf(), 39), getFlowKey()))
    }
}
