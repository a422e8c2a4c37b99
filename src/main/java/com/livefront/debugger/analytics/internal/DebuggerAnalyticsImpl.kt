/*
 * Implements DebuggerAnalytics with a fixed-name plugin and a transcriber that discards every
 * event.
 */
package com.livefront.debugger.analytics.internal

import android.content.Context
import android.content.Intent
import com.livefront.debugger.analytics.AnalyticsTranscriber
import com.livefront.debugger.analytics.DebuggerAnalytics
import com.livefront.debugger.analytics.DebuggerAnalyticsEvent
import com.livefront.debugger.core.DebuggerPlugin

internal class DebuggerAnalyticsImpl : DebuggerAnalytics {
    /**
     * The plugin's name is a constant; each read returns the same text.
     */
    override val plugin: DebuggerPlugin = object : DebuggerPlugin {
        override val name: String
            get() = "Analytics Debugger"

        // Returns a new, empty Intent that names no component or action.
        override fun getNavigationIntent(fromContext: Context): Intent {
            return Intent()
        }
    }

    override val transcriber: AnalyticsTranscriber = object : AnalyticsTranscriber {
        // Events passed here are neither stored nor forwarded.
        override fun trackEvent(event: DebuggerAnalyticsEvent) {
            // no-op
        }
    }
}
