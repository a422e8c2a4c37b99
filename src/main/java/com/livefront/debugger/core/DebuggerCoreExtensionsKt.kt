/*
 * Factory on the DebuggerCore companion that delegates construction to DebuggerCoreImpl.create().
 */
@file:JvmName("DebuggerCoreExtensionsKt")

package com.livefront.debugger.core

import com.livefront.debugger.core.internal.DebuggerCoreImpl

fun DebuggerCore.Companion.create(debuggerPlugins: List<DebuggerPlugin>): DebuggerCore {
    return DebuggerCoreImpl.create()
}
