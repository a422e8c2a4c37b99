/*
 * Launches the app through the test driver and checks that the first activity reached is
 * LoginActivity, with an IntroFragment among its fragments.
 */
package com.melnofen.transact.android.v2

import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.fragment.IntroFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** L1: a first launch from the launcher shows the intro. */
    @Test
    fun firstLaunchShowsIntro() {
        val driver = AppDriver()
        driver.launch()
        val activity = driver.follow()
        assertTrue(activity is LoginActivity)
        // The fragment list is the failure message, so a failing run shows which fragments were
        // present.
        assertTrue(driver.fragments().toString(), driver.fragments().any { it is IntroFragment })
    }
}
