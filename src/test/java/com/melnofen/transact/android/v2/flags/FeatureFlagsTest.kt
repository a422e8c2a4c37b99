/*
 * Launches the app and takes the feature-flag manager from the resulting BaseActivity. It checks
 * that every flag reads its default, that a write is kept and reported to a listener, and that
 * another flag keeps its default.
 */
package com.melnofen.transact.android.v2.flags

import com.livefront.debugger.featureflags.FeatureFlag
import com.livefront.debugger.featureflags.FeatureFlagListener
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags
import com.melnofen.transact.android.v2.di.values
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.ui.activity.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    /** B1: the app's flags, read and written through the manager the app's graph builds (AppModule). */
    @Test
    fun appFlagsReadDefaultsAndKeepWrites() {
        val driver = AppDriver()
        driver.launch()
        val manager = (driver.follow() as BaseActivity).featureFlags

        for (flag in EAccountsFeatureFlags.values) {
            // Every flag is cast to Toggle, so a flag of any other kind throws here.
            val toggle = flag.featureFlag as FeatureFlag.Toggle
            assertEquals(toggle.key, toggle.defaultValue, manager.getFeatureState(toggle))
        }

        val idx = EAccountsFeatureFlags.IDX.featureFlag as FeatureFlag.Toggle
        val heard = mutableListOf<Boolean>()
        manager.addFeatureFlagListener(object : FeatureFlagListener<Boolean>(idx) {
            override fun valueChanged(value: Boolean) { heard += value }
        })
        manager.setFeatureState(idx, false)
        // The checks come after settle(), so they also pass if the listener call is delivered
        // later rather than inside setFeatureState.
        driver.settle()
        assertEquals(false, manager.getFeatureState(idx))
        // Exactly one notification, carrying false, is expected.
        assertEquals(listOf(false), heard)
        // the other flags keep their defaults
        val mfa = EAccountsFeatureFlags.MFA.featureFlag as FeatureFlag.Toggle
        assertEquals(mfa.defaultValue, manager.getFeatureState(mfa))
    }
}
