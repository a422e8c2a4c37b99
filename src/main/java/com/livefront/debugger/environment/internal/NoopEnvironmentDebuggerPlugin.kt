/*
 * Debugger plugin labeled "Environment Switcher" that navigates nowhere: it returns a new empty
 * Intent for any context.
 */
package com.livefront.debugger.environment.internal

import android.content.Context
import android.content.Intent
import com.livefront.debugger.core.DebuggerPlugin
import javax.inject.Inject

@Suppress("unused")
internal class NoopEnvironmentDebuggerPlugin @Inject constructor() : DebuggerPlugin {

    override val name = "Environment Switcher"

    override fun getNavigationIntent(fromContext: Context): Intent = Intent()
}
