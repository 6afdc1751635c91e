package app.hotspot.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the topwords list; null when the response lacks it.
 */
class TopWords {
    @field:SerializedName("topwords")
    var topWords: List<TopWordItem>? = null
        private set
}
