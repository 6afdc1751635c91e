/*
 * Deletes the files in the popup's APK list and shows the freed total as colored text in the popup
 * model's content. run reads the list from the popup and adds up the duration of each entry whose
 * file at iconUrl was deleted. It then clears the popup's taskData and builds the message from
 * decoded pieces around the formatted total. Last, it colors the total inside that message.
 */
package app.popup.scenes.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import app.android.FileDeleter
import app.util.codec.StringCipher
import app.util.text.BuilderStringDecoder

class ApkUselessCleanTask(private val popup: ApkUselessPopupScenes) {
    
    fun run() {
        val list = popup.getApkList()
        var totalSize = 0L
        list?.forEach {
            // Only entries whose delete call returns true count toward the total, and a null list
            // leaves the total at zero.
            if (FileDeleter.delete(it.iconUrl)) {
                totalSize += it.duration
            }
        }
        
        popup.taskData.set(null)
        val sizeStr = FileDeleter.formatSize(totalSize)
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecodedString(byteArrayOf(), 131, builder, sizeStr)
        val defaultContent = BuilderStringDecoder.appendDecodedAndBuild(byteArrayOf(), 46, builder)
        
        popup.popupModel.separator = StringCipher.decrypt(byteArrayOf(), 15)
        val model = popup.popupModel
        val color = Color.parseColor(StringCipher.decrypt(byteArrayOf(), 212))
        // Colors the first occurrence of the freed size inside the content
        val content = SpannableString(defaultContent)
        if (color != 0) {
            val start = defaultContent.indexOf(sizeStr)
            if (start >= 0) {
                BuilderStringDecoder.setColorSpan(color, content, start, start + sizeStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        model.content = content
    }
}
