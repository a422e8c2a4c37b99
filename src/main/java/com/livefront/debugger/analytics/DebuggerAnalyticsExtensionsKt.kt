/*
 * Factory on the DebuggerAnalytics companion that returns a new DebuggerAnalyticsImpl instance on
 * each call.
 */
@file:JvmName("DebuggerAnalyticsExtensionsKt")

package com.livefront.debugger.analytics

import com.livefront.debugger.analytics.internal.DebuggerAnalyticsImpl

fun DebuggerAnalytics.Companion.create(checker: AnalyticsEventStatusChecker? = null): DebuggerAnalytics {
    return DebuggerAnalyticsImpl()
}
