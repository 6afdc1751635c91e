/*
 * Gson model for one hot-search entry: its keyword and a search count.
 */
package app.hotspot.model

import com.google.gson.annotations.SerializedName

class TopWordItem {
    @field:SerializedName("searches")
    private var searches: Long = 0

    @field:SerializedName("keyword")
    var keyword: String = ""
        private set
}
