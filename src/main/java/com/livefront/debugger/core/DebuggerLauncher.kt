/*
 * Produces the Intent used to navigate from a given Context.
 */
package com.livefront.debugger.core

import android.content.Context
import android.content.Intent

interface DebuggerLauncher {
    fun getNavigationIntent(context: Context): Intent
}
