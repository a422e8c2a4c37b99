@file:JvmName("ViewUtilsKt")

package com.melnofen.transact.android.v2.util

import android.content.res.Resources

/**
 * Converts this pixel value to dp using the system display density
 *
 * @return dpValue
 */

fun Int.getPxToDp(): Int {
    // toInt truncates: at density 2.75, 10 px gives 3 dp, not 3.64.
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.getDpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
