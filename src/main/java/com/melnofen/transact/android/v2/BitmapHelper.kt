/*
 * Turns Base64 text into a Bitmap by decoding it to bytes and passing them to BitmapFactory.
 */
package com.melnofen.transact.android.v2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapHelper {
    fun getBitmapOfEncodedString(encodedImageContent: String): Bitmap? {
        val decodedImageContent = Base64.decode(encodedImageContent, 0)
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(decodedImageContent, 0, decodedImageContent.size)
    }
}
