package com.livefront.debugger.featureflags.internal

import android.content.Context
import android.content.Intent
import com.livefront.debugger.core.DebuggerPlugin
import javax.inject.Inject

/**
 * A [DebuggerPlugin] which acts as a placeholder for the default implementation of
 * [DebuggerFeatureFlags.getPlugin], which is a no-op since an implementation of feature flag has
 * not been provided.
 */
internal class NoopDebuggerFeatureFlagsPlugin @Inject constructor() : DebuggerPlugin {
    override val name = "Feature Flags"

    /**
     * The returned Intent names no action or component, so it points at no screen.
     */
    override fun getNavigationIntent(fromContext: Context): Intent = Intent()
}
