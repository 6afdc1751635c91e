package com.app.camera.base.share

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.android.Components

/** Shares a text, and a picture where one is given (put in the device's pictures), through the apps the device offers for it. */
object ShareActivity {

    fun start(text: String, image: Bitmap? = null) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val context = Components.baseAppComponent.context()
        val picture = image?.let { MediaStore.Images.Media.insertImage(context.contentResolver, it, text, null) }
        if (picture != null) send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(picture))
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
