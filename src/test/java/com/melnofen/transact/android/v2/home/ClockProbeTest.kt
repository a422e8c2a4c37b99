package com.melnofen.transact.android.v2.home

import android.os.SystemClock
import com.melnofen.transact.android.v2.util.TimeProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.melnofen.transact.android.v2.util"])
class ClockProbeTest {
    @Test
    fun probe() {
        println("A real=" + System.currentTimeMillis() + " tp=" + TimeProvider().getCurrentTimeMillis() + " sc=" + SystemClock.uptimeMillis())
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(16))
        println("B real=" + System.currentTimeMillis() + " tp=" + TimeProvider().getCurrentTimeMillis() + " sc=" + SystemClock.uptimeMillis())
    }
}
