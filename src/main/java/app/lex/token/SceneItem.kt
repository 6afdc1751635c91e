/*
 * Holds one scene's display data: texts, icon URL or optional drawable, timestamp, duration and
 * category.
 */
package app.lex.token

import android.graphics.drawable.Drawable

data class SceneItem(
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val timestamp: Long,
    val icon: Drawable?,
    val duration: Long,
    val category: String
)
