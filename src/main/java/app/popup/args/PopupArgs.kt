/*
 * Carries the settings for one popup scene: which scene to show, whether it can be dismissed,
 * where its flow came from, its ad step names and its display values. It travels inside a Bundle
 * as a Parcelable, so writeToParcel and CREATOR must read and write the same fields in the same
 * order. Many read-only properties are just other names for the stored fields. Equality and
 * hashing use only the three constructor values, so two args that differ only in mutable fields
 * are equal.
 */
package app.popup.args

import android.os.Parcel
import android.os.Parcelable
import app.config.AppConfigContract
import app.fragment.flow.manager.FlowManager
import app.util.StringCodec
import app.util.codec.StringDecoder
import app.util.text.StringAppender
import com.tz.gg.appproxy.config.bean.FlowPath

class PopupArgs(
    val sceneId: Int,
    val dismissable: Boolean,
    val sceneName: String
) : Parcelable, FlowManager {
    var from: String = ""
    var pageIndex = 0

    /**
     * Comes from the remote tag-list config when it is loaded, otherwise 3; colCount below falls
     * back to 5 in the same way.
     */
    var rowCount = AppConfigContract.config?.tagList?.defaultMode ?: 3

    var colCount = AppConfigContract.config?.tagList?.defaultCount ?: 5

    var flowKey: String = ""
    var params: Map<String, String?>? = null
    var stepAdName1: String? = null
    var stepAdName2: String? = null
    var stepAdName3: String? = null
    var stepAdName4: String? = null
    var autoShow = false
    override var extra: String = ""
    override var url: String = ""
    /** The flow config's switch, kept as [autoShow]: the Lottie popup shows its app icon. */
    var fragment: Boolean
        get() = autoShow
        set(value) { autoShow = value }
    var note: String = ""

    // Read by the popup page and its view model under these names.
    val eventName: String get() = sceneName
    val sceneKey: String get() = sceneName
    val firstAdName: String? get() = stepAdName1
    val secondAdName: String? get() = stepAdName2
    val adSource: String get() = from
    val adTrigger: String get() = flowKey
    val pageData: String? get() = sceneName
    val showAction: Boolean get() = dismissable
    /**
     * Returns pageIndex, as countdown does, so setting pageIndex drives both the delay and the
     * countdown.
     */
    val delaySeconds: Int get() = pageIndex
    var lotteUrl: String
        get() = extra
        set(value) { extra = value }
    var iconUrl: String
        get() = url
        set(value) { url = value }
    override val countdown: Int get() = pageIndex
    override val iconVisible: Boolean get() = fragment

    /** The popup keeps only where its flow came from. */
    override fun toFlowPath(): FlowPath = FlowPath(from, "", emptyList())

    /**
     * Copies params into a new map, or starts an empty LinkedHashMap when params is null, so the
     * stored map is not changed. It then puts flowKey under one fixed decoded key, replacing any
     * entry params already had under that key.
     */
    fun buildParams(): Map<String, String?> {
        val map: MutableMap<String, String?> = params?.toMutableMap() ?: LinkedHashMap()
        map.put(StringCodec.decode(byteArrayOf(), 1), flowKey)
        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as 1 or 0 and read back as != 0. Adding a field here means adding a
     * read at the same position in createFromParcel, or every later value is read from the wrong
     * offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.sceneId)
        dest.writeInt(if (this.dismissable) 1 else 0)
        dest.writeString(this.sceneName)
        dest.writeString(from)
        dest.writeInt(pageIndex)
        dest.writeInt(rowCount)
        dest.writeInt(colCount)
        dest.writeString(flowKey)
        // A null map is allowed here and comes back as null from readHashMap.
        dest.writeMap(params)
        dest.writeString(stepAdName1)
        dest.writeString(stepAdName2)
        dest.writeString(stepAdName3)
        dest.writeString(stepAdName4)
        dest.writeInt(if (autoShow) 1 else 0)
        dest.writeString(extra)
        dest.writeString(url)
        dest.writeString(note)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PopupArgs && this.sceneId == other.sceneId && this.dismissable == other.dismissable && this.sceneName == other.sceneName
    }

    /**
     * For sceneId 13, dismissable true: 13 * 31 + 1 = 404, then 404 * 31 = 12524 plus
     * sceneName.hashCode(). This matches equals, which compares the same three values.
     */
    override fun hashCode(): Int {
        var result = this.sceneId
        result = 31 * result + (if (this.dismissable) 1 else 0)
        result = 31 * result + this.sceneName.hashCode()
        return result
    }

    /**
     * Prints only the three constructor values, each after a decoded label, and ends with a
     * decoded suffix.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 102)).append(this.sceneId)
            .append(StringDecoder.decode(byteArrayOf(), 254)).append(this.dismissable)
            .append(StringCodec.decode(byteArrayOf(), 78)).append(this.sceneName)
        return StringAppender.appendAndBuild(byteArrayOf(), 9, builder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupArgs?> = object : Parcelable.Creator<PopupArgs?> {
            override fun createFromParcel(source: Parcel): PopupArgs? {
                return PopupArgs(
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString()!!
                ).apply {
                    // The !! reads rely on these fields being non-null Strings when written. That
                    // holds because the declared types cannot be null.
                    from = source.readString()!!
                    pageIndex = source.readInt()
                    rowCount = source.readInt()
                    colCount = source.readInt()
                    flowKey = source.readString()!!
                    @Suppress("UNCHECKED_CAST")
                    params = source.readHashMap(PopupArgs::class.java.classLoader) as Map<String, String?>?
                    stepAdName1 = source.readString()
                    stepAdName2 = source.readString()
                    stepAdName3 = source.readString()
                    stepAdName4 = source.readString()
                    autoShow = source.readInt() != 0
                    extra = source.readString()!!
                    url = source.readString()!!
                    note = source.readString()!!
                }
            }

            override fun newArray(size: Int): Array<PopupArgs?> {
                return arrayOfNulls<PopupArgs>(size)
            }
        }
    }
}
