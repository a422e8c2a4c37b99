/*
 * Builds the core Dagger component in create and then serves the input delegate and launcher from
 * it. Call create first: both getters read the lateinit component, and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.livefront.debugger.core.internal

import com.livefront.debugger.core.DebuggerCore
import com.livefront.debugger.core.DebuggerInputDelegate
import com.livefront.debugger.core.DebuggerLauncher
import com.livefront.debugger.core.internal.di.DaggerSingletonComponent
import com.livefront.debugger.core.internal.di.SingletonComponent

internal object DebuggerCoreImpl : DebuggerCore {

    private lateinit var componentInstance: SingletonComponent

    /**
     * Each call builds a fresh component and replaces the stored one.
     */
    fun create(): DebuggerCore {
        componentInstance = DaggerSingletonComponent.factory().create()
        return this
    }

    override val inputDelegate: DebuggerInputDelegate
        get() = componentInstance.inputDelegate

    override val launcher: DebuggerLauncher
        get() = componentInstance.launcher
}
