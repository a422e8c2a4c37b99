/*
 * A named debugger feature that supplies its own navigation Intent.
 */
package com.livefront.debugger.core

import android.content.Context
import android.content.Intent

interface DebuggerPlugin {
    val name: String
    fun getNavigationIntent(context: Context): Intent
}
