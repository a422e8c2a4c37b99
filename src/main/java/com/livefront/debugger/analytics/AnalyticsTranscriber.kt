/*
 * Contract for recording an analytics event as it is tracked.
 */
package com.livefront.debugger.analytics

interface AnalyticsTranscriber {
    fun trackEvent(event: DebuggerAnalyticsEvent)
}
