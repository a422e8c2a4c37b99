/*
 * Launcher that ignores the context and returns a new empty Intent, with no action or component
 * set, on every call.
 */
package com.livefront.debugger.core.internal

import android.content.Context
import android.content.Intent
import com.livefront.debugger.core.DebuggerLauncher
import javax.inject.Inject

@Suppress("unused")
internal class NoopDebuggerLauncher @Inject constructor() : DebuggerLauncher {

    override fun getNavigationIntent(fromContext: Context): Intent = Intent()
}
