package com.livefront.debugger.analytics

/**
 * An interface able to check the status of analytics events against real analytics tracking to
 * ensure consistency.
 */
interface AnalyticsEventStatusChecker {
    /**
     * Gets the whole event list and this event's index, so the status may depend on other events.
     */
    fun checkStatus(
        event: DebuggerAnalyticsEvent,
        index: Int,
        allEvents: List<DebuggerAnalyticsEvent>
    ): Status

    enum class Status {
        /** This event hasn't been sent yet */
        WAITING,

        /** This event has been successfully sent */
        SENT,

        /** This event failed  */
        FAILED,

        /** There is no way to determine the status */
        UNKNOWN
    }
}
