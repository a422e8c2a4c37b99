package com.livefront.debugger.network.internal

import android.content.Context
import android.content.Intent
import com.livefront.debugger.core.DebuggerPlugin
import javax.inject.Inject

@Suppress("unused")
internal class NoopDebuggerNetworkPlugin @Inject constructor() : DebuggerPlugin {

    override val name = "Network Debugger"

    /**
     * Returns an empty Intent; there is no network screen in the no-op form.
     */
    override fun getNavigationIntent(fromContext: Context): Intent = Intent()
}
