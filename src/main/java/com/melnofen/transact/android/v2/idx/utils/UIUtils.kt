/*
 * Provides a fixed 60 dp, themed Compose loading spinner and a helper that decodes Base64 text
 * into a Bitmap.
 */
package com.melnofen.transact.android.v2.idx.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

@Composable
fun GenericIndeterminantLoadingSpinner(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(60.dp),
        color = TransactEAccountsAndroidTheme.colorScheme.spinnerColor,
        strokeWidth = 4.dp,
        strokeCap = StrokeCap.Round
    )
}

fun base64ToBitmap(base64: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which is
        // caught below so the function returns null.
        val decodedByte: ByteArray = Base64.decode(base64, 0)
        // decodeByteArray also returns null when the bytes are valid Base64 but not an image it
        // can decode.
        bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    } catch (e: IllegalArgumentException) {
        // invalid Base64 input yields null
    }
    return bitmap
}
