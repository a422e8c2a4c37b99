package com.melnofen.transact.android.v2.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import javax.inject.Inject

/**
 * A utility class to perform various operations related to Bitmap.
 */
class BitmapHelper @Inject constructor() {

  /**
   * Decodes the string of encoded image content and generates a [Bitmap].
   *
   * @param encodedImageContent Encoded image content.
   * @return A decoded bitmap of the given encoded string of image content, null if something went wrong.
   */
  fun getBitmapOfEncodedString(encodedImageContent: String): Bitmap? {
    // Base64.decode throws IllegalArgumentException on malformed input, so only bytes
    // BitmapFactory cannot decode produce null.
    val decodedString = Base64.decode(encodedImageContent, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
  }
}
