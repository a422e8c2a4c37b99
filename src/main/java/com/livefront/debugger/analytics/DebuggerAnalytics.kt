package com.livefront.debugger.analytics

import com.livefront.debugger.core.DebuggerPlugin

/**
 * Allows tracking of analytics events from a wide variety of analytics providers.
 */
interface DebuggerAnalytics {
    val plugin: DebuggerPlugin
    val transcriber: AnalyticsTranscriber

    /**
     * This empty companion lets create() be declared as an extension on it.
     */
    companion object
}
