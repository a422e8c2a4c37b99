/*
 * Dagger module that binds each core interface to its no-op implementation. This lets the
 * component's inputDelegate and launcher resolve to the classes with injectable empty
 * constructors.
 */
package com.livefront.debugger.core.internal.di

import com.livefront.debugger.core.DebuggerInputDelegate
import com.livefront.debugger.core.DebuggerLauncher
import com.livefront.debugger.core.internal.NoopDebuggerInputDelegate
import com.livefront.debugger.core.internal.NoopDebuggerLauncher
import dagger.Binds
import dagger.Module

@Suppress("unused")
@Module
internal abstract class SingletonModule {

    /**
     * Binds has no body: Dagger hands out the injected NoopDebuggerInputDelegate wherever
     * DebuggerInputDelegate is requested.
     */
    @Binds
    abstract fun bindsDebuggerInputDelegate(
        delegate: NoopDebuggerInputDelegate,
    ): DebuggerInputDelegate

    @Binds
    abstract fun bindsDebuggerLauncher(launcher: NoopDebuggerLauncher): DebuggerLauncher
}
