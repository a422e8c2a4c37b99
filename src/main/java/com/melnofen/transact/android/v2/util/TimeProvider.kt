/*
 * Returns the wall-clock time in epoch milliseconds through an injectable instance.
 */
package com.melnofen.transact.android.v2.util

import javax.inject.Inject

class TimeProvider @Inject constructor() {

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
