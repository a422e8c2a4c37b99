/*
 * Pairs an input delegate with a launcher under one entry point.
 */
package com.livefront.debugger.core

interface DebuggerCore {
    val inputDelegate: DebuggerInputDelegate
    val launcher: DebuggerLauncher

    companion object
}
