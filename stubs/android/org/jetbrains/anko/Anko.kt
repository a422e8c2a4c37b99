/*
 * Stand-in for Anko (JetBrains' Android helper library; not served here): only the two helpers the
 * app calls.
 */
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

/**
 * Runs [f] on the main thread: at once when already there, else posted to the main looper.
 */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f()
    } else {
        Handler(Looper.getMainLooper()).post { f() }
    }
}

/**
 * Sets the image from a drawable resource id. Write-only: an ImageView does not keep the id.
 */
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource is write-only")
    set(value) = setImageResource(value)
